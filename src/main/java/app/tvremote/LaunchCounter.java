package app.tvremote;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The remote's own preferences: launch count, last connection mode, the Fire TV tutorial and
 * Samsung alert flags, and each Samsung TV's pairing token.
 */
public final class LaunchCounter {
    public static LaunchCounter instance;
    public final SharedPreferences preferences;

    private LaunchCounter(Context context) {
        preferences = context.getSharedPreferences("LaunchCounter", Context.MODE_PRIVATE);
    }

    public static LaunchCounter getInstance(Context context) {
        if (instance == null) {
            instance = new LaunchCounter(context.getApplicationContext());
        }
        return instance;
    }

    public final void putBoolean(String key, Boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
