// Stand-in for the cast SDK's MediaQueueData (play-services-cast is not served), under the name the
// cast copies give it: the queue a load request or a media status names, by its id.
package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class StreamInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StreamInfo> CREATOR = new Parcelable.Creator<StreamInfo>() {
        @Override
        public StreamInfo createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String queueId = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                if (SafeParcelReader.getFieldId(header) == 2) {
                    queueId = SafeParcelReader.createString(parcel, header);
                } else {
                    // Only the queue id (field 2) is read and any other field is skipped, whereas
                    // the SDK's MediaQueueData also carries the queue's name, type, repeat mode
                    // and items.
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new StreamInfo(queueId);
        }

        @Override
        public StreamInfo[] newArray(int size) {
            return new StreamInfo[size];
        }
    };

    final String queueId;

    public StreamInfo(String queueId) {
        this.queueId = queueId;
    }

    public String getQueueId() {
        return queueId;
    }

    @Override
    public boolean equals(Object o) {
        // Equality here looks only at the queue id; the SDK's MediaQueueData compares all of its
        // fields.
        return o instanceof StreamInfo && java.util.Objects.equals(queueId, ((StreamInfo) o).queueId);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(queueId);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, queueId, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
