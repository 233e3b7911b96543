/*
 * Shared no-argument callback instance: invoking it sets MainActivity.premiumPromptShown to false
 * and returns null in place of unit.
 */
package app.listeners;

import com.pelbetro.castscreenmirroring.activities.MainActivity;

import kotlin.jvm.functions.Function0;

public final class ClearMainFlagCallback3 implements Function0 {
    public static final ClearMainFlagCallback3 INSTANCE = new ClearMainFlagCallback3();

    @Override
    public final Object invoke() {
        MainActivity.premiumPromptShown = false;
        return null;
    }
}
