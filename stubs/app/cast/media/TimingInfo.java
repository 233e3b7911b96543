// Stand-in for the cast SDK's AdBreakStatus (play-services-cast is not served), under the name the
// cast copies give it.
package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;


public class TimingInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TimingInfo> CREATOR = new TimingCreator();

    final long currentBreakTimeInMs;
    final long currentBreakClipTimeInMs;
    final String breakId;
    final String breakClipId;
    final long whenSkippableInMs;

    public TimingInfo(long currentBreakTimeInMs, long currentBreakClipTimeInMs, String breakId, String breakClipId,
            long whenSkippableInMs) {
        this.currentBreakTimeInMs = currentBreakTimeInMs;
        this.currentBreakClipTimeInMs = currentBreakClipTimeInMs;
        this.breakId = breakId;
        this.breakClipId = breakClipId;
        this.whenSkippableInMs = whenSkippableInMs;
    }

    /**
     * This stub gives getters only for the break id and the skippable time. The SDK's
     * AdBreakStatus also exposes the break time, the clip time and the clip id.
     */
    public String getBreakId() {
        return breakId;
    }

    public long getWhenSkippableInMs() {
        return whenSkippableInMs;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 2, currentBreakTimeInMs);
        SafeParcelWriter.writeLong(parcel, 3, currentBreakClipTimeInMs);
        SafeParcelWriter.writeString(parcel, 4, breakId, false);
        SafeParcelWriter.writeString(parcel, 5, breakClipId, false);
        SafeParcelWriter.writeLong(parcel, 6, whenSkippableInMs);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
