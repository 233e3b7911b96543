/*
 * Drives the settings tab of MainActivity under Robolectric. Each test starts from a set-up
 * activity with the settings item selected. It taps views in the fragment hosted in host_fragment,
 * then checks the activity started, the dialog shown, the toast raised or the flags loaded. Every
 * tap idles the main looper, so the posted click work and fragment transactions finish before
 * results are read. The last test shows that the fragment rereads its switches from shared
 * preferences on resume.
 */
package app.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import com.pelbetro.castscreenmirroring.R;
import com.pelbetro.castscreenmirroring.activities.LanguageSelectionActivity;
import com.pelbetro.castscreenmirroring.activities.MainActivity;
import com.pelbetro.castscreenmirroring.activities.OnBoardingActivity2;
import com.pelbetro.castscreenmirroring.activities.PremiumActivity;
import com.pelbetro.castscreenmirroring.activities.RemoteSettingActivity;
import com.pelbetro.castscreenmirroring.activities.SearchActivity;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void openTheSettingsTab() {
        // launchCount is static, so it is reset before the activity is built.
        SplashActivity.launchCount = 0;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Selecting the tab and idling commits the fragment swap. Clearing the queue of started
        // activities drops launches made during setup, so each tap reads only its own intent.
        main.bottomNavigationView.setSelectedItemId(R.id.settings);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(main).clearNextStartedActivities();
    }

    private SettingsFragment fragment() {
        // The fragment is looked up on each use rather than kept, so assertions apply to the
        // instance currently in host_fragment.
        return (SettingsFragment) main.getSupportFragmentManager().findFragmentById(R.id.host_fragment);
    }

    private Intent tap(int id) {
        fragment().requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the next started intent, or null if the tap started none. The privacy and
        // restore taps ignore it.
        return shadowOf(main).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void rowsOpenTheirScreens() {
        assertEquals(PremiumActivity.class.getName(), screen(tap(R.id.premium)));
        assertEquals(RemoteSettingActivity.class.getName(), screen(tap(R.id.remote_Setting)));
        assertEquals(SearchActivity.class.getName(), screen(tap(R.id.reconnect)));
        // The Wi-Fi row starts the system settings action instead of an app screen, so its action
        // is compared.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, tap(R.id.change_Wifi).getAction());
        assertEquals(OnBoardingActivity2.class.getName(), screen(tap(R.id.how_to_use)));
        assertEquals(LanguageSelectionActivity.class.getName(), screen(tap(R.id.language)));
        // The contact row wraps its mail intent in an outer intent, so the subject is read from
        // the one stored in EXTRA_INTENT.
        Intent contact = tap(R.id.contact).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("TV Remote - User Contact", contact.getStringExtra(Intent.EXTRA_SUBJECT));
        // The rate row opens the store page URL as the intent's data.
        assertEquals("https://play.google.com/store/apps/details?id=com.pelbetro.castscreenmirroring",
                tap(R.id.rate_us).getDataString());
    }

    @Test
    public void privacyShowsTheTermsWithThePolicyUnderlined() {
        tap(R.id.privacy);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Spanned terms = (Spanned) ((TextView) dialog.findViewById(R.id.terms_of_services)).getText();
        // Only the first underline span is checked, and the text it covers must equal the
        // privacy_policy_2 string exactly.
        UnderlineSpan underline = terms.getSpans(0, terms.length(), UnderlineSpan.class)[0];
        assertEquals(main.getString(R.string.privacy_policy_2),
                terms.subSequence(terms.getSpanStart(underline), terms.getSpanEnd(underline)).toString());
        // Tapping accept must dismiss the dialog.
        dialog.findViewById(R.id.accept).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void restoreWithoutAPurchaseStaysUnpaid() {
        tap(R.id.restore);
        // Idling through a full second of main-looper time, not just the pending work, lets timed
        // callbacks from the restore check run before the toast is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(main.getString(R.string.nopurchases), ShadowToast.getTextOfLatestToast());
        // With no purchase found, the premium flag stays false. Reading it with a default of false
        // also covers the case where the flag was never stored.
        assertFalse(main.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE)
                .getBoolean("isPremiumPurchased", false));
    }

    @Test
    public void resumeReadsTheStoredSwitches() {
        // The static switches are set false and the stored preferences true. True values after
        // pause and resume can therefore only come from preferences read on resume.
        RemoteSettingActivity.vibrationOn = false;
        RemoteSettingActivity.soundOn = false;
        main.getSharedPreferences("VibrationPreferences", Context.MODE_PRIVATE).edit().putBoolean("vibration", true).commit();
        main.getSharedPreferences("SoundPreferences", Context.MODE_PRIVATE).edit().putBoolean("sound", true).commit();
        controller.pause().resume();
        assertTrue(fragment().vibrationEnabled);
        assertTrue(fragment().soundEnabled);
    }
}
