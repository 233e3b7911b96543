package app.appopen;

import android.os.Handler;
import android.util.Log;

import com.pelbetro.castscreenmirroring.activities.SplashActivity;

import ads.k;

import s8.a_2;

/**
 * Load callback for the splash ad. The listener must be a SplashActivity.LoadListener, or the
 * casts throw ClassCastException.
 */
public final class SplashAdLoadCallback extends a_2.a_3 {
    public final SplashAppOpenManager manager;
    public final SplashAppOpenManager.SplashLoadListener listener;

    public SplashAdLoadCallback(SplashAppOpenManager manager, SplashAppOpenManager.SplashLoadListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void k(Object ad) {
        // The ad is stored before the listener is told, so onAdLoaded can show it at once.
        manager.appOpenAd = (a_2) ad;
        if (listener != null) {
            ((SplashActivity.LoadListener) listener).onAdLoaded();
        }
    }

    @Override
    public void h(k loadAdError) {
        Log.d("AppOpenManagerForSplash" , "onAdFailedToLoad: " + loadAdError.b);
        if (listener != null) {
            SplashActivity activity = ((SplashActivity.LoadListener) listener).activity;
            // After a failed load the splash moves on after 1500 ms. new Handler() needs a Looper
            // on the calling thread.
            new Handler().postDelayed(() -> activity.openNextScreen(), 1500);
        }
    }
}
