/*
 * Forwards a tag, a message and a throwable to android.util.Log at info, warn or error level, and
 * keeps no state of its own.
 */
package app.common;

import android.util.Log;

/**
 * Static logging for the media-device stack, on android.util.Log.
 */
public final class Logger {
    public static void info(String tag, String message, Throwable error) {
        Log.i(tag, message, error);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
