// Stand-in for the cast SDK's AdBreakInfo (play-services-cast is not served), under the name the
// cast copies give it.
package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;


/**
 * Getters exist here only for the id and the watched and embedded flags, while the cast SDK's
 * AdBreakInfo also offers getPlaybackPositionInMs, getDurationInMs and getBreakClipIds.
 */
public class AdBreak extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdBreak> CREATOR = new AdBreakCreator();

    final long playbackPositionInMs;
    final String id;
    final long durationInMs;
    final boolean isWatched;
    final String[] breakClipIds;
    final boolean isEmbedded;

    public AdBreak(long playbackPositionInMs, String id, long durationInMs, boolean isWatched, String[] breakClipIds,
            boolean isEmbedded) {
        this.playbackPositionInMs = playbackPositionInMs;
        this.id = id;
        this.durationInMs = durationInMs;
        this.isWatched = isWatched;
        this.breakClipIds = breakClipIds;
        this.isEmbedded = isEmbedded;
    }

    public String getId() {
        return id;
    }

    public boolean isWatched() {
        return isWatched;
    }

    public boolean isEmbedded() {
        return isEmbedded;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 2, playbackPositionInMs);
        SafeParcelWriter.writeString(parcel, 3, id, false);
        SafeParcelWriter.writeLong(parcel, 4, durationInMs);
        SafeParcelWriter.writeBoolean(parcel, 5, isWatched);
        SafeParcelWriter.writeStringArray(parcel, 6, breakClipIds, false);
        SafeParcelWriter.writeBoolean(parcel, 7, isEmbedded);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
