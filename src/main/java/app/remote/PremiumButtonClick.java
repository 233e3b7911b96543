/*
 * Plays the host's click feedback and opens PremiumActivity straight away. Unlike the language and
 * terms buttons, there is no ad or premium check in between.
 */
package app.remote;

import android.content.Intent;
import android.view.View;

import com.pelbetro.castscreenmirroring.activities.PremiumActivity;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;

// Premium button in SettingsFragment
public final class PremiumButtonClick implements View.OnClickListener {
    public final SettingsFragment host;

    public PremiumButtonClick(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        SettingsFragment host = this.host;
        SettingsFragment.playClickFeedback(host, v);
        boolean isSkipIntro = SplashActivity.skipIntro;
        Intent i = new Intent(this.host.getActivity(), PremiumActivity.class);
        this.host.startActivity(i);
    }
}
