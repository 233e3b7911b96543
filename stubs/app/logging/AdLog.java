package app.logging;

import android.util.Log;

/**
 * Stand-in for an internal piece of the Google Mobile Ads SDK (not served): the SDK's error log, on android.util.Log.
 */
public final class AdLog {
    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void error(String message, Throwable error) {
        e(message, error);
    }
}
