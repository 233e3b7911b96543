package h9;

import android.util.Log;
import android.util.Pair;

import java.util.Arrays;

/**
 * Stand-in for an internal piece of the Google Mobile Ads SDK (not served): the ping reporter; pings are logged, nothing is sent.
 */
public final class m0_2 {
    public static void d(Object reporter, String event, Pair[] params) {
        Log.d("Ads", event + " " + Arrays.toString(params));
    }
}
