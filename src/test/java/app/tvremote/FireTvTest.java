/*
 * Tests the Fire TV path, where the remote talks ADB. The first tap on the TV starts a tutorial
 * and the second connects, using a key kept in the app's files. Keys, the app list and app
 * launches then show up in TvLog as shell commands. A second test puts a device and a launching
 * flag into DeviceManager by hand, lowers Build.VERSION.SDK_INT to N, and checks that opening the
 * apps tab and tearing the activity down leaves no APPS_LIST receiver.
 */
package app.tvremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;

import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelbetro.castscreenmirroring.R;
import com.pelbetro.castscreenmirroring.activities.FireTVTutorialActivity;
import com.pelbetro.castscreenmirroring.activities.MainActivity;
import com.pelbetro.castscreenmirroring.activities.SearchActivity;

import java.io.File;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FireTvTest extends TvTestSupport {

    @Test
    public void connectsOverAdbSendsKeysAndLaunchesInstalledApps() throws Exception {
        String tv = "Fire TV " + ip;
        SearchActivity search = search("name=" + tv + ",service=FireTV,maker=Amazon,model=AFTMM,ip=" + ip, 1);
        tapTv(search, 0);
        // The first tap starts FireTVTutorialActivity instead of connecting; the test reads that
        // intent and then taps the row again.
        assertEquals(FireTVTutorialActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        tapTv(search, 0);
        MainActivity main = main(search);
        assertNotNull(main);
        // Connecting leaves a private.key file in the app's files directory, and the TV logs a
        // signed token.
        assertTrue(new File(search.getFilesDir(), "private.key").exists());
        assertTrue(received(tv, "ADB signed token"));
        tap(main, R.id.btn_ok);
        assertTrue(received(tv, "ADB shell: input keyevent 66"));

        ((BottomNavigationView) main.findViewById(R.id.bottom_view)).setSelectedItemId(R.id.apps);
        // Opening the apps tab asks the TV for its third-party packages.
        assertTrue(received(tv, "ADB shell: pm list packages -3"));
        // Installed and in the catalogues: Netflix (Movies & TV), Downloader and VLC (Utilities)
        assertTrue(waitFor(() -> {
            RecyclerView apps = main.findViewById(R.id.recycler_channels);
            return apps != null && apps.getAdapter() != null && apps.getAdapter().getItemCount() == 3;
        }));
        tapRow(main.findViewById(R.id.recycler_channels), 0);
        // Row 0 launches through an am start VIEW intent on an amzn apps link.
        assertTrue(received(tv, "ADB shell: am start -a android.intent.action.VIEW -d amzn://apps/android?asin=B00KYGUBFG"));
    }

    @Test
    public void onAndroid7TheAppsTabOpensAndClosesWithoutItsReceiver() {
        // Builds a Fire TV device by hand, with one FireTV service and no pairing, so no search is
        // needed.
        DeviceManager.getInstance().device = new ConnectableDevice("fire", "Fire TV " + ip, "Amazon", "AFTMM", ip,
                Collections.singletonList(new DeviceService("FireTV", "FireTV", null)), DeviceService.PairingType.NONE, null);
        // The flag is set before MainActivity is built, so its setup already sees it.
        DeviceManager.getInstance().launching = true;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static shared by the whole JVM, so the old value saved above is put back in
        // finally even when an assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N);
        try {
            ((BottomNavigationView) main.get().findViewById(R.id.bottom_view)).setSelectedItemId(R.id.apps);
            idle(100);
            assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("APPS_LIST")).isEmpty());
            // Taking the activity through destroy must not throw when no receiver was registered.
            main.pause().stop().destroy();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
