package app.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ads SDK's crash reporter (its server is not reached here): each report is
 * logged with the place it came from.
 */
public final class AdErrorReporter {
    private static final AdErrorReporter INSTANCE = new AdErrorReporter();

    public static AdErrorReporter get(Context context) {
        return INSTANCE;
    }

    public void report(Throwable error, String where) {
        Log.e("AdErrorReporter", where, error);
    }
}
