/*
 * Tests the CastTvActivity home screen under Robolectric with native graphics. Its tiles open the
 * mirroring, whiteboard and premium screens or a document picker. The video and photo tiles start
 * a GET_CONTENT picker and pass the picked uri on to the player or image viewer, and a loaded
 * interstitial is shown before the picker when launchCount stands at 2. The photo test connects a
 * ConnectableDevice and checks that ImageViewActivity shows the image, logs a displayImage command
 * in TvLog and serves a JPEG copy over HTTP on port 8085, while a file that is not an image gets
 * no server.
 */
package com.pelbetro.castscreenmirroring.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import ads.AdManager;
import app.interstitial.InterstitialLoadCallback;
import app.tvremote.DeviceManager;
import app.util.AppUtils;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.pelbetro.castscreenmirroring.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import standin.TvLog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CastTvActivityTest {
    /**
     * Holds the files the tests create, and JUnit removes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void unpaidWithAds() {
        AppUtils.enabled = true;
        AdManager.loadedAd = null;
        SplashActivity.launchCount = 0;
    }

    /**
     * Builds a fresh activity for each tap so the tile's launch is the next started activity, and
     * returns that activity's class name.
     */
    private static String tap(int tile) {
        CastTvActivity cast = Robolectric.buildActivity(CastTvActivity.class).setup().get();
        cast.findViewById(tile).performClick();
        return shadowOf(cast).getNextStartedActivity().getComponent().getClassName();
    }

    /** Picks from the tile's picker and answers it with the uri; returns what the screen opens next. */
    private static Intent pick(CastTvActivity cast, int tile, String mimeType, String uri) {
        cast.findViewById(tile).performClick();
        // Idling runs anything the click posted to the main looper before the shadow is queried
        // for the picker.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(cast);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals(mimeType, picker.intent.getType());
        // receiveResult feeds the picked uri back to the activity, which then starts the screen
        // that the method returns.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
        return shadow.getNextStartedActivity();
    }

    @Test
    public void theTilesOpenTheirScreens() {
        assertEquals(ScreenMirrorActivity.class.getName(), tap(R.id.castingBtn));
        assertEquals(WhiteBoardActivity.class.getName(), tap(R.id.drawBtn));
        assertEquals(PremiumActivity.class.getName(), tap(R.id.premium));
        // One of the three taps above leaves the static Flags.flag set.
        assertTrue(CastTvActivity.Flags.flag);
        CastTvActivity cast = Robolectric.buildActivity(CastTvActivity.class).setup().get();
        cast.binding.docs.performClick();
        Intent documents = shadowOf(cast).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, documents.getAction());
        assertEquals("application/*", documents.getType());
    }

    @Test
    public void aPickedVideoOpensThePlayer() {
        CastTvActivity cast = Robolectric.buildActivity(CastTvActivity.class).setup().get();
        cast.binding.videos.performClick();
        ShadowActivity.IntentForResult cancelled = shadowOf(cast).getNextStartedActivityForResult();
        // A cancelled result without a data intent must not open the player.
        shadowOf(cast).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null);
        // Only the picker itself was started.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(cast).getNextStartedActivity().getAction());
        assertNull(shadowOf(cast).getNextStartedActivity());
        Intent player = pick(cast, R.id.videos, "video/*", "content://media/video/7");
        assertEquals(VideoViewActivity.class.getName(), player.getComponent().getClassName());
        // The picked uri reaches the player as the videoUri string extra.
        assertEquals("content://media/video/7", player.getStringExtra("videoUri"));
    }

    @Test
    public void everyThirdTapShowsTheInterstitialThenThePicker() {
        CastTvActivity cast = Robolectric.buildActivity(CastTvActivity.class).setup().get();
        // An interstitial is loaded through InterstitialLoadCallback, and the looper is idled so
        // the load completes before the tap.
        InterstitialAd.load(cast, "unit", new AdRequest.Builder().build(), new InterstitialLoadCallback(null));
        shadowOf(Looper.getMainLooper()).idle();
        SplashActivity.launchCount = 2;
        cast.binding.photos.performClick();
        assertNull(shadowOf(cast).getNextStartedActivityForResult());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("image/*", shadowOf(cast).getNextStartedActivityForResult().intent.getType());
        assertEquals(0, SplashActivity.launchCount);
    }

    @Test
    public void aPickedPhotoIsShownAndCastToTheTv() throws Exception {
        // A device with one webOS service and no pairing is connected and set as DeviceManager's
        // current device, which the image viewer casts to. It is cleared at the end of the test.
        ConnectableDevice tv = new ConnectableDevice("lg", "LG", "LG Electronics", "OLED", "127.0.0.1",
                Collections.singletonList(new DeviceService("LG", "webOS TV", null)), DeviceService.PairingType.NONE, null);
        tv.connect();
        shadowOf(Looper.getMainLooper()).idle();
        DeviceManager.getInstance().device = tv;
        File photo = folder.newFile("photo.png");
        // A 40 by 30 red PNG is written to disk. Reading a width of 40 back over HTTP shows that
        // the served JPEG is this image.
        Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        CastTvActivity cast = Robolectric.buildActivity(CastTvActivity.class).setup().get();
        Intent viewer = pick(cast, R.id.photos, "image/*", Uri.fromFile(photo).toString());
        assertEquals(ImageViewActivity.class.getName(), viewer.getComponent().getClassName());
        ActivityController<ImageViewActivity> controller = Robolectric.buildActivity(ImageViewActivity.class, viewer).setup();
        assertNotNull(((ImageView) controller.get().findViewById(R.id.image)).getDrawable());
        // The last TvLog line records displayImage with an http url on port 8085 ending in
        // photo.jpg.
        String shown = TvLog.lines().get(TvLog.lines().size() - 1);
        assertTrue(shown, shown.startsWith("[LG] webOS TV MediaPlayer.displayImage http://") && shown.contains(":8085/photo.jpg"));
        HttpURLConnection get = (HttpURLConnection) new URL("http://127.0.0.1:8085/photo.jpg").openConnection();
        assertEquals("image/jpeg", get.getContentType());
        try (InputStream in = get.getInputStream()) {
            assertEquals(40, BitmapFactory.decodeStream(in).getWidth());
        }
        // The back button finishes the viewer before the controller is destroyed.
        controller.get().findViewById(R.id.back).performClick();
        assertTrue(controller.get().isFinishing());
        controller.destroy();
        DeviceManager.getInstance().device = null;
    }

    @Test
    public void aPickedFileThatIsNoImageIsNotServed() throws Exception {
        File notes = folder.newFile("notes.txt");
        try (FileOutputStream out = new FileOutputStream(notes)) {
            out.write("not a photo".getBytes());
        }
        // The viewer is started directly with an imageUri extra, without going through the picker.
        // A text file leaves imageServer null.
        Intent viewer = new Intent().putExtra("imageUri", Uri.fromFile(notes).toString());
        ImageViewActivity screen = Robolectric.buildActivity(ImageViewActivity.class, viewer).setup().get();
        assertNull(screen.imageServer);
    }
}
