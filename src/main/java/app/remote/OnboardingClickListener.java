/*
 * Settings click that plays feedback, then opens OnBoardingActivity2 directly while
 * SplashActivity.launchCount is below 2 or the user is premium, and otherwise shows an ad whose
 * callback opens it.
 */
package app.remote;

import android.content.Intent;
import android.view.View;

import com.pelbetro.castscreenmirroring.activities.OnBoardingActivity2;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;

import ads.AdManager;

public final class OnboardingClickListener implements View.OnClickListener {
    public final SettingsFragment host;

    public OnboardingClickListener(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        SettingsFragment.playClickFeedback(host, v);
        if (SplashActivity.launchCount < 2 || host.isPremium) {
            SplashActivity.launchCount++;
            host.activity.startActivity(new Intent(host.activity, OnBoardingActivity2.class));
            return;
        }
        SplashActivity.adsEnabled = true;
        AdManager.INSTANCE.showAd(host.requireActivity(), new StartOnboardingCallback(this));
        // launchCount is shared: from 0, two direct opens raise it to 2, and the next tap shows
        // the ad and resets it.
        SplashActivity.launchCount = 0;
    }
}
