/*
 * Holds one boolean in a SharedPreferences store under a fixed key with a default, cached in
 * memory after the first read. get reads the store at most once while loaded is false. set writes
 * through apply and updates the cached value without setting loaded.
 */
package app.util;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

public final class BooleanPref {

    public final PreferenceStore store;
    public final String key;
    public final boolean defaultValue;

    public boolean loaded;
    public boolean value;

    public BooleanPref(PreferenceStore store, String key, boolean defaultValue) {
        this.store = store;
        // A null or empty key is rejected at construction.
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final void set(boolean value) {
        SharedPreferences.Editor editor = store.getPreferences().edit();
        editor.putBoolean(key, value);
        editor.apply();

        this.value = value;
    }

    // reads the stored value once and caches it
    public final boolean get() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = store.getPreferences().getBoolean(this.key, defaultValue);
        }
        return this.value;
    }
}
