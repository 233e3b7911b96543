/*
 * Runs when the splash consent form closes. It starts mobile ads if consent allows and loads the
 * premium flag from preferences into the activity. It then either fetches remote config or
 * schedules a delayed step one second later.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.os.Handler;

import app.startup.SplashDelayedRunnable;
import app.util.AppUtils;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;

public final class SplashReadyCallback implements ConsentForm.OnConsentFormDismissedListener {

    public final SplashActivity activity;

    public SplashReadyCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        SplashActivity activity = this.activity;
        if (activity.consentForm.canRequestAds()) {
            activity.initMobileAds();
        }
        SharedPreferences prefs = activity.prefs;
        // A missing key reads as false, so a fresh install counts as not premium.
        boolean isPremium = prefs.getBoolean("isPremiumPurchased", false);
        activity.isPremium = isPremium;

        boolean areAdsEnabled = AppUtils.enabled;
        // The fetch needs both ads enabled and no premium; otherwise the delayed runnable runs
        // instead.
        if (areAdsEnabled && !isPremium) {
            activity.fetchRemoteConfig();
        } else {
            Handler handler = new Handler();
            Runnable runnable = new SplashDelayedRunnable(activity, 4);
            handler.postDelayed(runnable, 1000L);
        }
    }
}
