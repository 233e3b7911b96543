package b9;

import android.util.Log;

/**
 * Stand-in for an internal piece of the Google Mobile Ads SDK (not served): the SDK's logger, on android.util.Log.
 */
public final class l_2 {
    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
