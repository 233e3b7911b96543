/*
 * Device action that removes the given status callback from the player. removeStatusListener
 * queues it when the last listener of a device is removed.
 */
package app.player;

import android.util.Log;

import app.device.DeviceCallback;
import app.playerservice.PlayerClient;

public final class StatusListenerRemover implements MediaDeviceAdapter.DeviceAction<Void> {
    public final DeviceCallback callback;

    public StatusListenerRemover(DeviceCallback deviceCallback) {
        this.callback = deviceCallback;
    }

    @Override
    public final Void execute(PlayerClient playerClient) {
        Log.d("PlayerDeviceImpl", "removeStatusListener - connected, calling client" + playerClient);
        playerClient.removeStatusCallback(this.callback);
        Log.d("PlayerDeviceImpl", "removeStatusListener - returning");
        return null;
    }
}
