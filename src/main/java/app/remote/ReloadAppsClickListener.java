/*
 * Settings click that plays feedback and calls host.openSearch directly while launchCount is below
 * 2 or the user is premium, and otherwise shows an ad whose OpenSearchAction calls it.
 */
package app.remote;

import android.view.View;

import com.pelbetro.castscreenmirroring.activities.SplashActivity;

import ads.AdManager;

public final class ReloadAppsClickListener implements View.OnClickListener {
    public final SettingsFragment host;

    public ReloadAppsClickListener(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        SettingsFragment.playClickFeedback(host, v);
        if (SplashActivity.launchCount < 2 || host.isPremium) {
            SplashActivity.launchCount++;
            host.openSearch();
            return;
        }
        SplashActivity.adsEnabled = true;
        AdManager.INSTANCE.showAd(host.requireActivity(), new OpenSearchAction(this));
        // Resetting to 0 allows two more direct opens before the next ad.
        SplashActivity.launchCount = 0;
    }
}
