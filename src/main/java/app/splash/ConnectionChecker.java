package app.splash;

import androidx.fragment.app.Fragment;

import app.tvremote.DeviceManager;

/**
 * Whether a TV is connected, for the Control tab's keys.
 */
public final class ConnectionChecker {
    private ConnectionChecker() {
    }

    public static boolean isConnected(Fragment fragment) {
        return DeviceManager.getInstance().isConnected();
    }
}
