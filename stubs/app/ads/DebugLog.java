// Stand-in for Volley's debug log (Volley is not served), over android.util.Log.
package app.ads;

import android.util.Log;

import java.util.Locale;

public final class DebugLog {
    public static boolean enabled = Log.isLoggable("Volley", Log.VERBOSE);

    /**
     * Logs even if enabled is false; Volley's verbose checks it first.
     */
    public static void verbose(String format, Object... args) {
        Log.v("Volley", String.format(Locale.US, format, args));
    }

    public static void debug(String format, Object... args) {
        Log.d("Volley", String.format(Locale.US, format, args));
    }

    public static void error(String format, Object... args) {
        Log.e("Volley", String.format(Locale.US, format, args));
    }
}
