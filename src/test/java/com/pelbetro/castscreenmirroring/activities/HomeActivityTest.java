/*
 * Robolectric tests of HomeActivity's cards, interstitial gating, post-launch ad flag and
 * double-back exit. Static fields on SplashActivity, AdManager, AppUtils, MainActivity and
 * DeviceManager persist across tests in the process. The before method therefore sets ads on, with
 * no loaded ad, a zero launch count and no device, and the after method clears what tests changed.
 * Started intents are read from the shadow activity's queue in order, so the permission request
 * has to be popped before a test's own launch can be seen.
 */
package com.pelbetro.castscreenmirroring.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import ads.AdManager;
import app.interstitial.InterstitialLoadCallback;
import app.remote.ControlFragment;
import app.tvremote.DeviceManager;
import app.util.AppUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @After
    public void resetWhatThisTestSet() {
        SplashActivity.launchCount = 0;
        AdManager.loadedAd = null;
    }

    @Before
    public void unpaidWithAds() {
        AppUtils.enabled = true;
        AdManager.loadedAd = null;
        SplashActivity.launchCount = 0;
        // No TV connected, whatever an earlier test left.
        DeviceManager.getInstance().device = null;
    }

    /**
     * Setup starts the notification permission request as its first intent. Popping it here leaves
     * the queue holding only what a tap starts.
     */
    private static HomeActivity open() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home asks for the notification permission first.
        shadowOf(home).getNextStartedActivity();
        return home;
    }

    /**
     * Clicks, then idles the looper so navigation posted behind the ad step runs, then returns the
     * started class name. It throws NullPointerException if nothing was started.
     */
    private static String tap(HomeActivity home, View card) {
        card.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theCardsOpenTheirScreens() {
        HomeActivity home = open();
        assertEquals(TvBrandsActivity.class.getName(), tap(home, home.binding.remote));
        assertEquals(MainActivity.class.getName(), tap(home, home.binding.controls));
        // Opening the controls card also sets premiumOpened, which PremiumActivityTest uses to
        // route Back to MainActivity.
        assertTrue(ControlFragment.premiumOpened);
        // The count is cleared before the third tap so that it does not land on the every-third ad
        // step.
        SplashActivity.launchCount = 0;
        assertEquals(SettingActivity.class.getName(), tap(home, home.binding.settings));
        home = open();
        assertEquals(CastTvActivity.class.getName(), tap(home, home.binding.casting));
    }

    @Test
    public void everyThirdTapShowsTheInterstitialThenGoesOn() {
        HomeActivity home = open();
        // Loads an interstitial through the app's load callback, and the idle lets that callback
        // run, so a loaded ad is waiting when the tap comes.
        InterstitialAd.load(home, "unit", new AdRequest.Builder().build(), new InterstitialLoadCallback(null));
        shadowOf(Looper.getMainLooper()).idle();
        // With the counter at 2, the next tap is a third one, so it shows the ad instead of
        // navigating at once.
        SplashActivity.launchCount = 2;
        home.binding.controls.performClick();
        // Nothing has started yet. Navigation waits for the ad flow, which the idle below
        // completes, and afterwards launchCount is back to 0.
        assertNull(shadowOf(home).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, SplashActivity.launchCount);
    }

    @Test
    public void aReviewRequestWithoutThePlayStoreLiftsTheAdSuppressionAfterwards() {
        // remoteSelected set before Home opens makes Home clear it and turn adsEnabled on. Two
        // seconds of idle later, adsEnabled is false again.
        MainActivity.remoteSelected = true;
        open();
        assertFalse(MainActivity.remoteSelected);
        assertTrue(SplashActivity.adsEnabled);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(SplashActivity.adsEnabled);
    }

    @Test
    public void backTwiceOpensTheExitScreenButNotWhenTheWindowHasPassed() {
        HomeActivity home = open();
        // The first Back arms the exit window. Three idle seconds let it lapse, so the second Back
        // starts nothing, and the third, right after it, opens ExitActivity.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        home.onBackPressed();
        assertNull(shadowOf(home).getNextStartedActivity());
        home.onBackPressed();
        assertEquals(ExitActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
