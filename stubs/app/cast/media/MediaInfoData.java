// Stand-in for the cast SDK's MediaInfoData (play-services-cast is not served), under the name the
// cast copies give it: the receiver's media state as the media channel last heard it. The copies
// read playerState, idleReason, adBreakState (the loading item id) and mediaQueueActive (an ad
// playing).
package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

import com.google.android.gms.cast.MediaInfo;

/**
 * Player state, idle reason, the loading item id and the playing-ad flag are public fields in this
 * stub, and rate, volume, mute, active tracks, preloaded item, repeat mode, supported commands and
 * the ad-break, video, live-range and queue parts have no getters, while the cast SDK's media
 * status offers a getter for each of these.
 */
public class MediaInfoData extends AbstractSafeParcelable {
    public static final int PLAYER_STATE_UNKNOWN = 0;
    public static final int PLAYER_STATE_IDLE = 1;
    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_PAUSED = 3;
    public static final int PLAYER_STATE_BUFFERING = 4;
    public static final int PLAYER_STATE_LOADING = 5;
    public static final int IDLE_REASON_NONE = 0;
    public static final int IDLE_REASON_FINISHED = 1;
    public static final int IDLE_REASON_CANCELED = 2;
    public static final int IDLE_REASON_INTERRUPTED = 3;
    public static final int IDLE_REASON_ERROR = 4;

    public static final Parcelable.Creator<MediaInfoData> CREATOR = new MediaInfoCreator();

    final MediaInfo mediaInfo;
    final long mediaSessionId;
    final int currentItemId;
    final double playbackRate;
    public final int playerState;
    public final int idleReason;
    final long streamPosition;
    final long supportedMediaCommands;
    final double volume;
    final boolean isMute;
    final long[] activeTrackIds;
    public final int adBreakState;
    final int preloadedItemId;
    final String customData;
    final int queueRepeatMode;
    final List<SubtitleInfo> queueItems;
    public final boolean mediaQueueActive;
    final TimingInfo adBreakStatus;
    final BreakInfo videoInfo;
    final MediaLiveSeekableRange liveSeekableRange;
    final StreamInfo queueData;

    public MediaInfoData(MediaInfo mediaInfo, long mediaSessionId, int currentItemId, double playbackRate, int playerState,
            int idleReason, long streamPosition, long supportedMediaCommands, double volume, boolean isMute,
            long[] activeTrackIds, int loadingItemId, int preloadedItemId, String customData, int queueRepeatMode,
            List<SubtitleInfo> queueItems, boolean isPlayingAd, TimingInfo adBreakStatus, BreakInfo videoInfo,
            MediaLiveSeekableRange liveSeekableRange, StreamInfo queueData) {
        this.mediaInfo = mediaInfo;
        this.mediaSessionId = mediaSessionId;
        this.currentItemId = currentItemId;
        this.playbackRate = playbackRate;
        this.playerState = playerState;
        this.idleReason = idleReason;
        this.streamPosition = streamPosition;
        this.supportedMediaCommands = supportedMediaCommands;
        this.volume = volume;
        this.isMute = isMute;
        this.activeTrackIds = activeTrackIds;
        this.adBreakState = loadingItemId;
        this.preloadedItemId = preloadedItemId;
        this.customData = customData;
        this.queueRepeatMode = queueRepeatMode;
        this.queueItems = queueItems;
        this.mediaQueueActive = isPlayingAd;
        this.adBreakStatus = adBreakStatus;
        this.videoInfo = videoInfo;
        this.liveSeekableRange = liveSeekableRange;
        this.queueData = queueData;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public long getMediaSessionId() {
        return mediaSessionId;
    }

    public int getCurrentItemId() {
        return currentItemId;
    }

    public long getStreamPosition() {
        return streamPosition;
    }

    public List<SubtitleInfo> getQueueItems() {
        return queueItems;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, mediaInfo, flags, false);
        SafeParcelWriter.writeLong(parcel, 3, mediaSessionId);
        SafeParcelWriter.writeInt(parcel, 4, currentItemId);
        SafeParcelWriter.writeDouble(parcel, 5, playbackRate);
        SafeParcelWriter.writeInt(parcel, 6, playerState);
        SafeParcelWriter.writeInt(parcel, 7, idleReason);
        SafeParcelWriter.writeLong(parcel, 8, streamPosition);
        SafeParcelWriter.writeLong(parcel, 9, supportedMediaCommands);
        SafeParcelWriter.writeDouble(parcel, 10, volume);
        SafeParcelWriter.writeBoolean(parcel, 11, isMute);
        SafeParcelWriter.writeLongArray(parcel, 12, activeTrackIds, false);
        SafeParcelWriter.writeInt(parcel, 13, adBreakState);
        SafeParcelWriter.writeInt(parcel, 14, preloadedItemId);
        SafeParcelWriter.writeString(parcel, 15, customData, false);
        SafeParcelWriter.writeInt(parcel, 16, queueRepeatMode);
        SafeParcelWriter.writeTypedList(parcel, 17, queueItems, false);
        SafeParcelWriter.writeBoolean(parcel, 18, mediaQueueActive);
        SafeParcelWriter.writeParcelable(parcel, 19, adBreakStatus, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 20, videoInfo, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 21, liveSeekableRange, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 22, queueData, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
