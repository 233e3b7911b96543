/*
 * Device action that pauses playback on the player client and returns no value.
 */
package app.player;

import app.playerservice.PlayerClient;

public final class PauseAction implements MediaDeviceAdapter.DeviceAction<Void> {
    @Override
    public final Void execute(PlayerClient playerClient) {
        playerClient.pause();
        return null;
    }
}
