// Stand-in for the cast SDK's internal logger, over android.util.Log.
package castutil;

import android.util.Log;

import java.util.Locale;

public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void log(String format, Object... args) {
        Log.d(tag, String.format(Locale.ROOT, format, args));
    }

    public void debug(String format, Object... args) {
        Log.d(tag, String.format(Locale.ROOT, format, args));
    }

    public void warn(String format, Object... args) {
        Log.w(tag, String.format(Locale.ROOT, format, args));
    }
}
