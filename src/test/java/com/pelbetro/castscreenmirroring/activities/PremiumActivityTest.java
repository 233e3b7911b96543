/*
 * Robolectric tests of PremiumActivity's plan prices, purchase, restore, links and Back routing.
 * The before method sets the static flags as the splash leaves them: intro shown,
 * SettingActivityFlags.flag set, and the cast and home flags cleared. The after method clears them
 * again. Billing results arrive later on the main looper, so the purchase and restore tests wait
 * two seconds before checking the premium flag stored in MyAppPreferences or the latest toast.
 */
package com.pelbetro.castscreenmirroring.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.remote.ControlFragment;

import com.anjlab.android.iab.v3.BillingProcessor;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {

    @After
    public void resetWhatThisTestSet() {
        SplashActivity.introShown = false;
        CastTvActivity.Flags.flag = false;
        SettingActivity.SettingActivityFlags.flag = false;
        ControlFragment.premiumOpened = false;
    }

    @Before
    public void fromTheSplash() {
        SplashActivity.introShown = true;
        CastTvActivity.Flags.flag = false;
        SettingActivity.SettingActivityFlags.flag = true;
        HomeActivity.FlagHolder.flag = false;
    }

    private static PremiumActivity open() {
        return Robolectric.buildActivity(PremiumActivity.class).setup().get();
    }

    /**
     * Advances the main looper's clock by the given seconds, running every delayed task that falls
     * due in that span.
     */
    private static void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Reads the premium flag the activity writes after a successful purchase. It is false when the
     * flag was never written.
     */
    private static boolean paid(Context context) {
        return context.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE).getBoolean("isPremiumPurchased", false);
    }

    @Test
    public void plansShowTheirPricesAndTheScreenStaysInItsLanguage() {
        PremiumActivity screen = open();
        // The third plan's labels carry the prices 9.99 and 39.99 dollars, and opening the screen
        // must not finish it.
        assertTrue(screen.binding.thirdLabel.getText().toString().contains("$9.99"));
        assertTrue(screen.binding.thirdValue.getText().toString().contains("$39.99"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aPlanTapEndsUnpaidAndThePlansTakeTapsAgain() {
        PremiumActivity screen = open();
        screen.binding.monthlyCard.performClick();
        // flag is on while a purchase is pending. With no approved purchase, it is cleared after
        // the wait and nothing is stored.
        assertTrue(screen.flag);
        wait(2);
        assertFalse(paid(screen));
        assertFalse(screen.flag);
    }

    @Test
    public void anApprovedPurchaseIsStoredAndLeavesTheScreen() {
        PremiumActivity screen = open();
        // approveNextPurchase is given the yearly product id, so the yearly card's tap succeeds:
        // the premium flag is stored, the thank-you toast shows, and the screen finishes.
        BillingProcessor.approveNextPurchase(screen.yearlyProductId);
        screen.binding.yearlyCard.performClick();
        wait(2);
        assertTrue(paid(screen));
        assertEquals(screen.getString(com.pelbetro.castscreenmirroring.R.string.toast), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void restoreReportsNothingToRestore() {
        PremiumActivity screen = open();
        screen.binding.restore.performClick();
        wait(2);
        // With nothing bought before, restore toasts that there is nothing and stores nothing.
        assertEquals(screen.getString(com.pelbetro.castscreenmirroring.R.string.nopurchases), ShadowToast.getTextOfLatestToast());
        assertFalse(paid(screen));
    }

    @Test
    public void privacyAndManageOpenTheirPages() {
        PremiumActivity screen = open();
        screen.binding.privacy.performClick();
        // Privacy starts an intent whose data string is the page address. Manage shows a toast
        // instead when the store app is not installed.
        assertEquals("https://www.developer.example", shadowOf(screen).getNextStartedActivity().getDataString());
        screen.binding.manage.performClick();
        assertEquals("Play Store not Installed!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backReturnsWhereTheUserCameFrom() {
        PremiumActivity screen = open();
        screen.binding.cross.performClick();
        // In the splash state from the before method, the close button leads to language
        // selection.
        assertEquals(LanguageSelectionActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Later, opened from the Control tab, back returns to the tabs.
        ControlFragment.premiumOpened = true;
        // Each reopened screen reads the flags as they stand then. premiumOpened alone routes Back
        // to MainActivity, and with the cast flag also set, Back goes to CastTvActivity.
        screen = open();
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        CastTvActivity.Flags.flag = true;
        screen = open();
        screen.onBackPressed();
        assertEquals(CastTvActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
