/*
 * Singleton no-argument callback whose invoke clears the static MainActivity.premiumPromptShown
 * flag and returns null as its unit result.
 */
package app.listeners;

import com.pelbetro.castscreenmirroring.activities.MainActivity;

import kotlin.jvm.functions.Function0;

public final class ClearMainFlagCallback2 implements Function0 {
    public static final ClearMainFlagCallback2 INSTANCE = new ClearMainFlagCallback2();

    @Override
    public final Object invoke() {
        MainActivity.premiumPromptShown = false;
        return null;
    }
}
