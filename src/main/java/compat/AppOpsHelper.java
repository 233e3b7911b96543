package compat;

import android.app.AppOpsManager;
import android.content.Context;

/**
 * App-op calls of the platform from API 23 on.
 */
public final class AppOpsHelper {

    /**
     * The app op that guards the permission, or null when none does.
     */
    public static String permissionToOp(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }

    public static int noteProxyOpNoThrow(AppOpsManager manager, String op, String packageName) {
        return manager.noteProxyOpNoThrow(op, packageName);
    }

    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }
}
