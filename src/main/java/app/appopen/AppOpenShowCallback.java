/*
 * Full-screen callback for AppOpenManager's ads that resets the shared state when an ad ends and
 * starts loading the next one.
 */
package app.appopen;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.pelbetro.castscreenmirroring.activities.SplashActivity;

public final class AppOpenShowCallback extends FullScreenContentCallback {

    public final AppOpenManager manager;
    public final Activity activity;

    public AppOpenShowCallback(AppOpenManager manager) {
        this.manager = manager;
        // Captured at construction, so the background reset targets the activity the ad was shown
        // over, even if currentActivity changes later.
        this.activity = manager.currentActivity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared first because loadAd returns early while an ad is held.
        manager.appOpenAd = null;
            // Resets the launch count to 1 once it reaches 2 or more; for example, 3 becomes 1.
            if(SplashActivity.launchCount>=2){
                SplashActivity.launchCount=1;
            }
        AppOpenManager.isShowingAd = false;
        manager.setWindowBackground(activity, 0);
        manager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        manager.setWindowBackground(activity, 0);
        // The ad that failed is dropped, so the next foreground return shows a fresh one
        manager.appOpenAd = null;
        manager.loadAd();
    }

    @Override
    public void onAdImpression() {}

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}
