package app.listeners;

import com.pelbetro.castscreenmirroring.activities.MainActivity;

/**
 * Shared stateless instance. Running it sets MainActivity.premiumPromptShown to false and returns
 * null.
 */
public final class ClearMainFlagCallback1 implements rg.a_2 {
    public static final ClearMainFlagCallback1 INSTANCE = new ClearMainFlagCallback1();

    @Override // rg.a_2
    public final Object a() {
        MainActivity.premiumPromptShown = false;
        return null;
    }
}
