// Stand-in for Firebase measurement's logger (measurement is not served), over android.util.Log.
package app.util;

import android.util.Log;

public final class Diagnostics {
    public final Diagnostics logger = this;
    public final Level error = new Level();

    public Diagnostics getLogger() {
        return logger;
    }

    public static final class Level {
        public void log(String message) {
            Log.e("FA", message);
        }

        public void logWithCause(String message, Throwable cause) {
            Log.e("FA", message, cause);
        }
    }
}
