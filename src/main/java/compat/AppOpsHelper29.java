/*
 * Thin wrappers with no logic of their own: each passes its arguments straight to the platform
 * call and returns that call's result.
 */
package compat;

import android.app.AppOpsManager;
import android.content.Context;

/**
 * App-op calls of the platform from API 29 on.
 */
public final class AppOpsHelper29 {

    public static AppOpsManager getAppOpsManager(Context context) {
        return context.getSystemService(AppOpsManager.class);
    }

    public static int checkOpNoThrow(AppOpsManager manager, String op, int uid, String packageName) {
        // Reports the op's mode, such as MODE_ALLOWED, instead of throwing a SecurityException.
        return manager.checkOpNoThrow(op, uid, packageName);
    }

    public static String getOpPackageName(Context context) {
        return context.getOpPackageName();
    }
}
