/*
 * Robolectric tests that drive ExitActivity through its view binding. Each test builds the
 * activity and drains the main looper. It then clicks a bound view and checks either that the
 * activity is finishing or which activity it started next.
 */
package com.pelbetro.castscreenmirroring.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.tvremote.DeviceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    /**
     * Runs the full setup, then idles the main looper so that work posted during setup, such as
     * the native ad load, is done before a test reads the views.
     */
    private static ExitActivity open() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return exit;
    }

    @Test
    public void theExitButtonClosesTheApp() {
        ExitActivity exit = open();
        exit.binding.exitBtn.performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void theCardsGoBackIntoTheApp() {
        // Zeroing launchCount keeps the tap away from the every-third ad step. With no device
        // stored, the remote card is expected to open the brand list.
        SplashActivity.launchCount = 0;
        DeviceManager.getInstance().device = null;
        ExitActivity exit = open();
        exit.binding.remote.performClick();
        // getNextStartedActivity removes the intent it returns, so the next assertion sees only
        // what the controls card started.
        assertEquals(TvBrandsActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        exit.binding.controls.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theNativeAdReplacesThePlaceholderAndBackReturns() {
        ExitActivity exit = open();
        // Once the looper has idled, the ad template is shown and the shimmer placeholder is gone.
        assertEquals(View.VISIBLE, exit.binding.template.getVisibility());
        assertEquals(View.GONE, exit.binding.shimmerLayout.getVisibility());
        exit.binding.back.performClick();
        assertTrue(exit.isFinishing());
    }
}
