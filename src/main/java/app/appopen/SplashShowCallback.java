/*
 * Ends the splash-screen ad: once the ad is dismissed or fails to show, it clears the held ad and
 * the static showing flag. If the manager has a holder, it then opens the splash activity's next
 * screen.
 */
package app.appopen;

import com.connectsdk.service.webos.lgcast.common.utils.f_2;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;

public final class SplashShowCallback extends FullScreenContentCallback {
    public final SplashAppOpenManager manager;

    public SplashShowCallback(SplashAppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        SplashAppOpenManager.isShowingAd = false;
        // With no holder set, the splash is not advanced here.
        if (manager.holder != null) {
            ((SplashActivity) ((f_2) manager.holder).v).openNextScreen();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // An ad that cannot show moves the splash on as a dismissed one does.
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        SplashAppOpenManager.isShowingAd = true;
    }
}
