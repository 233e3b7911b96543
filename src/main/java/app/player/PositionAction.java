/*
 * Device action that reads the current playback position from the player client.
 */
package app.player;

import app.playerservice.PlayerClient;

public final class PositionAction implements MediaDeviceAdapter.DeviceAction<Long> {
    @Override
    public final Long execute(PlayerClient playerClient) {
        return playerClient.getPosition();
    }
}
