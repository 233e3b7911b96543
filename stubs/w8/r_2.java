package w8;

import android.util.Log;

/**
 * Stand-in for an internal piece of the Google Mobile Ads SDK (not served): the SDK's crash reporter; reports are logged.
 */
public final class r_2 {
    public static final r_2 C = new r_2();
    public final Reporter g = new Reporter();

    public static final class Reporter {
        public void h(Throwable error, String where) {
            Log.w("Ads", where, error);
        }
    }
}
