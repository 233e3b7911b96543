package listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelbetro.castscreenmirroring.activities.LanguageSelectionActivity;
import com.pelbetro.castscreenmirroring.activities.OnBoardingActivity2;

/**
 * Click listener of the language screen; the type picks the action. 2, the Select button: saves
 * the chosen language where the screens read it and goes on to the onboarding, in that language.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int type;

    public ViewClickListener(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        if (type == 2) {
            LanguageSelectionActivity screen = (LanguageSelectionActivity) activity;
            String code = screen.selectedLanguage != null ? screen.selectedLanguage : "en";
            // attachBaseContext of every screen reads "preferences"/LanguageCode; the list reads
            // its own file and key.
            screen.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putString("LanguageCode", code).apply();
            screen.getSharedPreferences(screen.prefsName, Context.MODE_PRIVATE).edit().putString(screen.languageKey, code).apply();
            screen.startActivity(new Intent(screen, OnBoardingActivity2.class));
            screen.finish();
        }
    }
}
