/*
 * Names one private preferences file and opens it through the stored context on each
 * getPreferences call, so it keeps no values itself.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named preferences file of the app.
 */
public final class PreferenceStore {
    public final Context context;
    public final String name;

    public PreferenceStore(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public SharedPreferences getPreferences() {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
