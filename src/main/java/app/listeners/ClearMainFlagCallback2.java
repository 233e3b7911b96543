package app.listeners;

import com.pelbetro.castscreenmirroring.activities.MainActivity;

/**
 * Shared stateless instance. Running it sets MainActivity.premiumPromptShown to false and returns
 * null.
 */
public final class ClearMainFlagCallback2 implements rg.a_2 {
    public static final ClearMainFlagCallback2 INSTANCE = new ClearMainFlagCallback2();

    @Override // rg.a_2
    public final Object a() {
        MainActivity.premiumPromptShown = false;
        return null;
    }
}
