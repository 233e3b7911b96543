/*
 * Puts an interstitial in front of the terms dialog on every third eligible tap, sharing
 * SplashActivity.launchCount with the language button.
 */
package app.remote;

import android.view.View;

import com.pelbetro.castscreenmirroring.activities.SplashActivity;

import ads.AdManager;

// Shows an interstitial on every third click for non-premium users, then the terms dialog
public final class RemoteAdClickAction implements View.OnClickListener {
    public final SettingsFragment host;

    public RemoteAdClickAction(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment.playClickFeedback(this.host, view);
        // Counter at 0 or 1, or a premium user: raise the counter and show the dialog at once.
        // Counter at 2: show the ad, reset to 0 and let ShowTermsAction open the dialog.
        if (SplashActivity.launchCount < 2 || this.host.isPremium) {
            SplashActivity.launchCount++;
        } else {
            SplashActivity.adsEnabled = true;
            AdManager.INSTANCE.showAd(this.host.requireActivity(), new ShowTermsAction(this));
            SplashActivity.launchCount = 0;
            return;
        }
        SettingsFragment.showTermsDialog(this.host);
    }
}
