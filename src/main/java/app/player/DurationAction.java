/*
 * Device action that reads the media duration from the player client.
 */
package app.player;

import app.playerservice.PlayerClient;

public final class DurationAction implements MediaDeviceAdapter.DeviceAction<Long> {
    @Override
    public final Long execute(PlayerClient playerClient) {
        return playerClient.getDuration();
    }
}
