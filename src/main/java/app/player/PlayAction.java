/*
 * Device action that starts playback on the player client and returns no value.
 */
package app.player;

import app.playerservice.PlayerClient;

public final class PlayAction implements MediaDeviceAdapter.DeviceAction<Void> {
    @Override
    public final Void execute(PlayerClient client) {
        client.play();
        return null;
    }
}
