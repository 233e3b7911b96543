/*
 * Runs after the interstitial started by LanguageButtonClick and opens the language selection
 * screen, reaching the fragment through the click listener it was built with.
 */
package app.remote;

import android.content.Intent;

import kotlin.jvm.functions.Function0;

import com.pelbetro.castscreenmirroring.activities.LanguageSelectionActivity;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;

// Callback passed to AdManager.showAd from LanguageButtonClick
public final class OpenLanguageAction implements Function0<Object> {
    public final LanguageButtonClick owner;

    public OpenLanguageAction(LanguageButtonClick owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        LanguageButtonClick host = this.owner;
        // Clears skipIntro exactly like LanguageButtonClick's direct path, so both paths launch
        // with the same flag value.
        SplashActivity.skipIntro = false;
        Intent i = new Intent(host.host.requireContext(), LanguageSelectionActivity.class);
        host.host.startActivity(i);
        return null;
    }
}
