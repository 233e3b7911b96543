/*
 * Shows a toast from a string resource id with the given duration, made through the given context.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Shows a short message from a fragment.
 */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(Fragment fragment, int resId, Context context, int duration) {
        Toast.makeText(context, resId, duration).show();
    }
}
