package app.splash;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;

import app.listeners.SplashReadyCallback;

/**
 * Continues the splash once the consent information is updated; target is the SplashActivity.
 */
public final class SplashCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Object target;
    public SplashCallback(Object obj) {
        this.target = obj;
    }
    @Override
    public final void onConsentInfoUpdateSuccess() {
        SplashActivity splashActivity = (SplashActivity) this.target;
        SplashReadyCallback showSplashOpenAd = new SplashReadyCallback(splashActivity);
        // Continue right away when ads may already be requested, otherwise go through the consent form first
        if (UserMessagingPlatform.getConsentInformation(splashActivity).canRequestAds()) {
            showSplashOpenAd.onConsentFormDismissed(null);
            return;
        }
        // Both consent callbacks receive showSplashOpenAd, so the splash continues from either
        // path.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(splashActivity, showSplashOpenAd);
    }
}
