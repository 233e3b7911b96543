// Stand-in for the cast SDK's MediaQueueItem (play-services-cast is not served), under the name the
// cast copies give it: one item of the receiver's queue.
package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class SubtitleInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SubtitleInfo> CREATOR = new Parcelable.Creator<SubtitleInfo>() {
        @Override
        public SubtitleInfo createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            MediaInfo media = null;
            int itemId = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: media = SafeParcelReader.createParcelable(parcel, header, MediaInfo.CREATOR); break;
                    case 3: itemId = SafeParcelReader.readInt(parcel, header); break;
                    // Only the media (field 2) and the item id (field 3) are kept. The SDK's
                    // MediaQueueItem also parcels autoplay, start time, preload time, active track
                    // ids and custom data, and this stub drops them.
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new SubtitleInfo(media, itemId);
        }

        @Override
        public SubtitleInfo[] newArray(int size) {
            return new SubtitleInfo[size];
        }
    };

    final MediaInfo media;
    final int itemId;

    public SubtitleInfo(MediaInfo media, int itemId) {
        this.media = media;
        this.itemId = itemId;
    }

    public MediaInfo getMedia() {
        return media;
    }

    public int getItemId() {
        return itemId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, media, flags, false);
        SafeParcelWriter.writeInt(parcel, 3, itemId);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
