/*
 * Device action that seeks the player to positionMs. seekMode is final and set to Absolute, so
 * every seek is sent as SeekMode.ABSOLUTE.
 */
package app.player;

import app.playerservice.PlayerClient;
import app.playerservice.SeekMode;

import app.media.model.SeekType;

public final class SeekAction implements MediaDeviceAdapter.DeviceAction<Void> {
    public final SeekType seekMode = SeekType.Absolute;
    public final long positionMs;

    public SeekAction(long position) {
        this.positionMs = position;
    }

    @Override
    public final Void execute(PlayerClient playerClient) {
        playerClient.seek(seekMode == SeekType.Absolute ? SeekMode.ABSOLUTE : SeekMode.RELATIVE, positionMs);
        return null;
    }
}
