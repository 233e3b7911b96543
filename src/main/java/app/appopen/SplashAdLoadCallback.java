/*
 * Receives the result of a splash-screen ad request. A loaded ad is stored on the manager and the
 * listener is told, while a failure moves the splash activity on after a delay.
 */
package app.appopen;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;
import com.pelbetro.castscreenmirroring.activities.SplashActivityLoadListener;

/**
 * Load callback for the splash ad. The listener must be a SplashActivityLoadListener, or the
 * casts throw ClassCastException.
 */
public final class SplashAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final SplashAppOpenManager manager;
    public final SplashAppOpenManager.SplashLoadListener listener;

    public SplashAdLoadCallback(SplashAppOpenManager manager, SplashAppOpenManager.SplashLoadListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        manager.appOpenAd = ad;
        // With no listener, a loaded ad is still stored but nobody is notified, and a failure
        // opens no next screen.
        if (listener != null) {
            ((SplashActivityLoadListener) listener).onAdLoaded();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("AppOpenManagerForSplash" , "onAdFailedToLoad: " + loadAdError.getMessage());
        if (listener != null) {
            SplashActivity activity = ((SplashActivityLoadListener) listener).activity;
            // new Handler() binds to the looper of the thread that delivers the failure; after
            // 1500 ms the splash opens its next screen without an ad.
            new Handler().postDelayed(() -> activity.openNextScreen(), 1500);
        }
    }
}
