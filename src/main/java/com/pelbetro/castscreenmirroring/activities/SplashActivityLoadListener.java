/*
 * When the splash app-open ad loads, stores a new f_2 built from the splash activity in the
 * manager's holder and then shows the ad, unless an ad is already showing, no ad is held or the
 * user is premium. The ad goes over the manager's current activity when there is one and over the
 * splash activity otherwise.
 */
package com.pelbetro.castscreenmirroring.activities;

import app.appopen.SplashAppOpenManager;
import app.appopen.SplashShowCallback;

import com.connectsdk.service.webos.lgcast.common.utils.f_2;

import java.util.Objects;

public final class SplashActivityLoadListener implements SplashAppOpenManager.SplashLoadListener {
    public final SplashActivity activity;

    public void onAdLoaded() {
        SplashActivity splashActivity = this.activity;

        SplashAppOpenManager splashManagerBridge = splashActivity.adManager;
        Objects.requireNonNull(splashManagerBridge);
        // Set before the ad shows, so its dismissal (or failure to show) opens the next screen.
        splashManagerBridge.holder = new f_2(splashActivity);
        if (!SplashAppOpenManager.isShowingAd && splashManagerBridge.appOpenAd != null) {
            splashManagerBridge.appOpenAd.setFullScreenContentCallback(new SplashShowCallback(splashManagerBridge));
            if (!splashManagerBridge.isPremium && splashManagerBridge.currentActivity != null) {

                try {
                    splashManagerBridge.appOpenAd.show(splashManagerBridge.currentActivity);   // SHOW AD HERE
                } catch (RuntimeException e) {
                    // If showing throws, the splash moves on to its next screen itself.
                    splashActivity.openNextScreen();
                }
            } else if (!splashManagerBridge.isPremium) {

                // With no current activity, the splash activity hosts the ad instead.
                splashManagerBridge.appOpenAd.show(this.activity);   // SHOW AD HERE
            }
        }
    }


    public SplashActivityLoadListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
