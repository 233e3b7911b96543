/*
 * Robolectric tests of SettingActivity's rows. Before each test, the launch counter and both
 * SettingActivity flags are cleared, since they are static and shared. The tap helper clicks a
 * view by id, idles the looper so navigation posted behind the ad step runs, and pops the started
 * intent. screen reads an intent's target class, and chosen checks a chooser intent's action and
 * returns the intent wrapped inside it.
 */
package com.pelbetro.castscreenmirroring.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.pelbetro.castscreenmirroring.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void resetSharedState() {
        SplashActivity.launchCount = 0;
        SettingActivity.Flags.flag = false;
        SettingActivity.SettingActivityFlags.flag = false;
    }

    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Returns null when nothing was started, in which case screen throws NullPointerException.
     */
    private static Intent tap(SettingActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Contact, feature request and share go through a chooser, so their subject or text is on the
     * inner intent.
     */
    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void rowsOpenTheirScreens() {
        SettingActivity activity = open();
        assertEquals(RemoteSettingActivity.class.getName(), screen(tap(activity, R.id.remote_Setting)));
        assertEquals(SearchActivity.class.getName(), screen(tap(activity, R.id.reconnect)));
        assertEquals(Settings.ACTION_WIFI_SETTINGS, tap(activity, R.id.change_Wifi).getAction());
        assertEquals(OnBoardingActivity2.class.getName(), screen(tap(activity, R.id.how_to_use)));
        // The how-to-use row sets Flags.flag, which makes the tour finish back into Settings
        // instead of opening Home.
        assertTrue(SettingActivity.Flags.flag);
        assertEquals(ReportUsActivity.class.getName(), screen(tap(activity, R.id.report_us)));
        assertEquals("TV Remote - User Contact",
                chosen(tap(activity, R.id.contact)).getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.app_name) + " Android Feature Request",
                chosen(tap(activity, R.id.feature_request)).getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the start is compared, because more text follows the share text.
        assertTrue(chosen(tap(activity, R.id.share_App)).getStringExtra(Intent.EXTRA_TEXT)
                .startsWith(activity.getString(R.string.sharetext)));
        // Rate us starts an intent whose data string is the app's store listing.
        assertEquals("https://play.google.com/store/apps/details?id=com.pelbetro.castscreenmirroring",
                tap(activity, R.id.rate_us).getDataString());
        assertFalse(activity.isFinishing());
        // The consent stand-in never requires the privacy options form, so its row stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.ads_Personal).getVisibility());
    }

    @Test
    public void premiumAndLanguageLeaveSettings() {
        SettingActivity activity = open();
        assertEquals(PremiumActivity.class.getName(), screen(tap(activity, R.id.premium)));
        // Premium sets SettingActivityFlags.flag before leaving. Premium and language are the only
        // rows here after which Settings finishes.
        assertTrue(SettingActivity.SettingActivityFlags.flag);
        assertTrue(activity.isFinishing());

        SettingActivity again = open();
        assertEquals(LanguageSelectionActivity.class.getName(), screen(tap(again, R.id.language)));
        assertTrue(again.isFinishing());
    }

    @Test
    public void everyThirdGatedTapGoesThroughTheAdStepAndResetsTheCount() {
        // At count 2 with ads off, the next gated tap is a third one. It turns adsEnabled on,
        // resets the count to 0, and still opens its screen.
        SplashActivity.launchCount = 2;
        SplashActivity.adsEnabled = false;
        SettingActivity activity = open();
        assertEquals(RemoteSettingActivity.class.getName(), screen(tap(activity, R.id.remote_Setting)));
        assertTrue(SplashActivity.adsEnabled);
        assertEquals(0, SplashActivity.launchCount);
    }

    @Test
    public void privacyShowsTheTermsDialogThatDoneCloses() {
        SettingActivity activity = open();
        tap(activity, R.id.privacy);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The accept button dismisses the dialog.
        dialog.findViewById(R.id.accept).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backGoesHome() {
        SettingActivity activity = open();
        // Back starts HomeActivity and also finishes Settings.
        assertEquals(HomeActivity.class.getName(), screen(tap(activity, R.id.back)));
        assertTrue(activity.isFinishing());
    }
}
