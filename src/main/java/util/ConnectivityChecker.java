package util;

import androidx.fragment.app.Fragment;

import app.tvremote.DeviceManager;

/**
 * Heads the remote keys' transport chain: true when the connected TV takes the network key
 * events of KeyEventSender, which only Samsung TVs do (the Control tab tests isSamsung() in the
 * same place).
 */
public final class ConnectivityChecker {
    private ConnectivityChecker() {
    }

    public static boolean isNetworkAvailable(Fragment fragment) {
        return DeviceManager.getInstance().isSamsung();
    }
}
