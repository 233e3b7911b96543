/*
 * Robolectric tests of both onboarding screens. The before method mimics a first run, with no
 * loaded ad, Flags.flag cleared and SettingActivityFlags.flag set. Tests page through with the
 * getStarted button, which advances the pager until the last page and then leaves. Where
 * OnBoardingActivity2 goes from the last page depends on SettingActivity.Flags.flag: when it is
 * off the screen opens Home, and when it is on the screen just finishes and clears the flag.
 */
package com.pelbetro.castscreenmirroring.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.AdManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {

    @After
    public void resetWhatThisTestSet() {
        // Both flags are static and would carry into later tests, so they are reset to false.
        SettingActivity.Flags.flag = false;
        SettingActivity.SettingActivityFlags.flag = false;
    }

    @Before
    public void firstRun() {
        AdManager.loadedAd = null;
        SettingActivity.Flags.flag = false;
        // What the splash leaves set on every launch: it must not end the first run's onboarding.
        SettingActivity.SettingActivityFlags.flag = true;
    }

    /**
     * Two taps move the pager from page 0 to page 2, the last page, where the button text becomes
     * "Get Started".
     */
    private static OnBoardingActivity2 toLastPage() {
        OnBoardingActivity2 screen = Robolectric.buildActivity(OnBoardingActivity2.class).setup().get();
        screen.binding.getStarted.performClick();
        screen.binding.getStarted.performClick();
        assertEquals(2, screen.binding.slidesPager.getCurrentItem());
        assertEquals("Get Started", screen.binding.getStarted.getText().toString());
        return screen;
    }

    @Test
    public void firstRunGetStartedOnTheLastPageGoesHome() {
        OnBoardingActivity2 screen = toLastPage();
        screen.onBackPressed();
        assertFalse("back is ignored while onboarding", screen.isFinishing());
        screen.binding.getStarted.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void openedFromSettingsItReturnsThere() {
        // Set the same way the Settings how-to-use row sets it before opening the tour.
        SettingActivity.Flags.flag = true;
        OnBoardingActivity2 screen = toLastPage();
        screen.binding.getStarted.performClick();
        // Nothing is started, because returning to Settings is done only by finishing.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(screen.isFinishing());
        // So the next tour, such as the one after a language change, ends on Home.
        assertFalse(SettingActivity.Flags.flag);
    }

    @Test
    public void theOlderOnboardingEndsOnPremiumForAnUnpaidUser() {
        OnBoardingActivity screen = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        // The older screen uses the same three taps, two page moves and then a leave. With no
        // stored purchase, it leaves for PremiumActivity.
        for (int i = 0; i < 3; i++) {
            screen.binding.getStarted.performClick();
        }
        assertEquals(PremiumActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
