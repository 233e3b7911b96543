/*
 * Robolectric tests of SplashActivity's routing. After setup, five idle seconds let the splash
 * start its next screen. That screen is PremiumActivity for a user without the stored premium
 * flag, and LanguageSelectionActivity with it. The last test calls MultiTaskListener directly with
 * a finished task and remote config defaults that turn ads off, and expects language selection.
 */
package com.pelbetro.castscreenmirroring.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;


import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.time.Duration;
import java.util.Collections;

import app.splash.MultiTaskListener;
import app.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void resetWhatThisTestSet() {
        AppUtils.enabled = true;
    }

    @Before
    public void adsOn() {
        AppUtils.enabled = true;
    }

    /**
     * Advances the looper five seconds so the delayed launch has run, then returns the started
     * class. It throws NullPointerException if nothing was started.
     */
    private static String nextScreen(SplashActivity splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void unpaidUserMovesOnByItselfToPremium() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(PremiumActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void premiumUserMovesOnToLanguage() {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE)
                .edit().putBoolean("isPremiumPurchased", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LanguageSelectionActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void adsSwitchedOffByRemoteConfigStillMoveOn() {
        // Only create runs here, and the listener below is then handed an already successful task.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // With ads_enable set to "false", the listener routes to language selection even though no
        // purchase is stored.
        config.setDefaultsAsync(Collections.singletonMap("ads_enable", "false"));
        new MultiTaskListener(splash, config).onComplete(Tasks.forResult(true));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LanguageSelectionActivity.class.getName(), next.getComponent().getClassName());
    }
}
