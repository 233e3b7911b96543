package app.appopen;

import android.app.Activity;

import com.pelbetro.castscreenmirroring.activities.SplashActivity;

/**
 * Keeps AppOpenManager's shared state in step with the ad's show events.
 */
public final class AppOpenShowCallback extends c2.d_2 {

    public final AppOpenManager manager;
    public final Activity activity;

    public AppOpenShowCallback(AppOpenManager manager) {
        this.manager = manager;
        this.activity = null;
    }

    @Override
    public void g() {
        manager.appOpenAd = null;
            // Once launchcount reaches 2 or more, it is reset to 1.
            if(SplashActivity.launchcount>=2){
                SplashActivity.launchcount=1;
            }
        AppOpenManager.isShowingAd = false;
        manager.setWindowBackground(activity, 0);
        manager.loadAd();
    }

    @Override
    public void i(q8.b_2 adError) {
        manager.setWindowBackground(activity, 0);
    }

    @Override
    public void j() {}

    @Override
    public void l() {
        // With this flag set, AppOpenManager.onResume loads instead of showing a second ad.
        AppOpenManager.isShowingAd = true;
    }
}
