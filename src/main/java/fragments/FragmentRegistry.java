package fragments;

import android.util.Log;

/**
 * The fragment manager's log switch.
 */
public final class FragmentRegistry {
    private FragmentRegistry() {
    }

    /** Whether the "FragmentManager" tag logs at this level (2 = verbose, as Log's levels). */
    public static boolean isLogEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
