package app.appopen;

import com.connectsdk.service.webos.lgcast.common.utils.f_2;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;

/**
 * Show callback for the splash ad. The holder must be an f_2 whose v is a SplashActivity.
 */
public final class SplashShowCallback extends c2.d_2 {
    public final SplashAppOpenManager manager;

    public SplashShowCallback(SplashAppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void g() {
        // The cache and flag are cleared before the next screen opens, so the next screen starts
        // with no ad held.
        manager.appOpenAd = null;
        SplashAppOpenManager.isShowingAd = false;
        if (manager.holder != null) {
            ((SplashActivity) ((f_2) manager.holder).v).openNextScreen();
        }
    }

    @Override
    public void i(q8.b_2 adError) {
    }

    @Override
    public void l() {
        SplashAppOpenManager.isShowingAd = true;
    }
}
