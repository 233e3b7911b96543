/*
 * Reads the current media info from the player and copies its title and location into a MediaInfo2
 * for the caller.
 */
package app.player;

import app.playerservice.MediaInfoResult;
import app.playerservice.PlayerClient;

import app.media.model.MediaInfo2;

public final class MediaInfoAction implements MediaDeviceAdapter.DeviceAction<MediaInfo2> {
    @Override
    public final MediaInfo2 execute(PlayerClient playerClient) {
        MediaInfoResult mediaInfo = playerClient.getMediaInfo();
        return new MediaInfo2(mediaInfo.title, mediaInfo.location);
    }
}
