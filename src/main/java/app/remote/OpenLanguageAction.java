package app.remote;

import android.content.Intent;

import com.pelbetro.castscreenmirroring.activities.LanguageSelectionActivity;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;

// Callback passed to AdManager.showAd from LanguageButtonClick
public final class OpenLanguageAction implements rg.a_2 {
    public final LanguageButtonClick owner;

    public OpenLanguageAction(LanguageButtonClick owner) {
        this.owner = owner;
    }

    @Override
    public final Object a() {
        LanguageButtonClick host = this.owner;
        SplashActivity.skipIntro = false;
        Intent i = new Intent(host.host.Y(), LanguageSelectionActivity.class);
        host.host.g0(i);
        return null;
    }
}
