/*
 * Robolectric tests of LanguageSelectionActivity's adapter and select button. They check that the
 * list has 41 entries whose flag resource matches the drawable named flag_ plus the entry's code.
 * They check that picking an entry and pressing select stores its code in two preference files and
 * switches the onboarding text to that language. They also check that a stored pick is the only
 * entry marked selected.
 */
package com.pelbetro.castscreenmirroring.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import language.LanguageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageSelectionActivityTest {

    @Test
    public void everyLanguageIsListedWithItsOwnFlag() {
        LanguageSelectionActivity screen = Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get();
        assertEquals(41, screen.languageAdapter.getItemCount());
        for (LanguageItem item : screen.languageAdapter.items) {
            // getIdentifier returns 0 when no drawable has that name. So an entry with no matching
            // drawable passes only if its flagRes is also 0.
            int flag = screen.getResources().getIdentifier("flag_" + item.code, "drawable", screen.getPackageName());
            // The entry's name is the assertion message, so a failure says which language broke.
            assertEquals(item.name, flag, item.flagRes);
        }
    }

    @Test
    public void selectSavesThePickAndTheNextScreenShowsInIt() {
        LanguageSelectionActivity screen = Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get();
        // Position 1 is expected to hold French, given the "fr" read back below. Setup has laid
        // the list out, so the view holder exists.
        screen.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        screen.binding.select.performClick();

        assertEquals("fr", screen.getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("LanguageCode", null));
        // The same code is written under two keys in two files, and both are read back.
        assertEquals("fr", screen.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("selectedLanguage", null));
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The onboarding screen is built from the intent that select started, as the app would
        // start it. Its button text in French shows that the locale took effect.
        OnBoardingActivity2 onboarding = Robolectric.buildActivity(OnBoardingActivity2.class, next).setup().get();
        assertEquals("Faire le tour", onboarding.binding.getStarted.getText().toString());
    }

    @Test
    public void theStoredPickIsShownSelected() {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the value is stored before the activity reads it during
        // setup.
        app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putString("selectedLanguage", "de").commit();
        LanguageSelectionActivity screen = Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get();
        for (LanguageItem item : screen.languageAdapter.items) {
            // Only the "de" entry may be selected, and every other entry must be unselected.
            assertEquals(item.code, item.code.equals("de"), item.selected);
        }
    }
}
