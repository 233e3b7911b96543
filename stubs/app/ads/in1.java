package app.ads;

import android.util.Log;

/**
 * Stand-in for a piece of the media player that the Google Mobile Ads SDK bundles (not served): the warning log, on android.util.Log.
 */
public final class in1 {
    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
