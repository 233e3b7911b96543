/*
 * Device action that stops playback on the player client and returns no value.
 */
package app.player;

import app.playerservice.PlayerClient;

public final class StopAction implements MediaDeviceAdapter.DeviceAction<Void> {
    @Override
    public final Void execute(PlayerClient client) {
        client.stop();
        return null;
    }
}
