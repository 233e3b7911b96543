/*
 * Opens the language selection screen from settings, inserting an interstitial on every third
 * eligible tap through the static counter shared with the other ad-gated buttons.
 */
package app.remote;

import android.content.Intent;
import android.view.View;

import com.pelbetro.castscreenmirroring.activities.LanguageSelectionActivity;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;

import ads.AdManager;

// Language button in SettingsFragment (ad interstitial + language selection)
public final class LanguageButtonClick implements View.OnClickListener {
    public final SettingsFragment host;

    public LanguageButtonClick(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        SettingsFragment host = this.host;
        SettingsFragment.playClickFeedback(host, v);
        // With launchCount at 0, taps one and two raise it to 1 and 2 and navigate directly. Tap
        // three sees 2, shows the ad, resets the counter to 0 and leaves navigation to
        // OpenLanguageAction. Premium users always take the direct path but still raise the
        // counter.
        if (SplashActivity.launchCount < 2 || this.host.isPremium) {
            // Not eligible for ad, or premium - navigate directly
            SplashActivity.launchCount++;
        } else {
            // Eligible for ad - show interstitial
            SplashActivity.adsEnabled = true;
            AdManager.INSTANCE.showAd(this.host.requireActivity(), new OpenLanguageAction(this));
            SplashActivity.launchCount = 0;
            return;
        }
        // skipIntro is cleared before the direct launch, just as OpenLanguageAction clears it on
        // the ad path.
        SplashActivity.skipIntro = false;
        Intent i = new Intent(this.host.requireContext(), LanguageSelectionActivity.class);
        this.host.startActivity(i);
    }
}
