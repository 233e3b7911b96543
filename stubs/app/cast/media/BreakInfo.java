// Stand-in for the cast SDK's VideoInfo (play-services-cast is not served), under the name the
// cast copies give it.
package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The width, height and HDR type are kept but have no getters in this stub, while the cast SDK's
 * VideoInfo offers getWidth, getHeight and getHdrType.
 */
public final class BreakInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BreakInfo> CREATOR = new Parcelable.Creator<BreakInfo>() {
        @Override
        public BreakInfo createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int[] values = new int[3];
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int id = SafeParcelReader.getFieldId(header);
                if (id >= 2 && id <= 4) {
                    values[id - 2] = SafeParcelReader.readInt(parcel, header);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new BreakInfo(values[0], values[1], values[2]);
        }

        @Override
        public BreakInfo[] newArray(int size) {
            return new BreakInfo[size];
        }
    };

    final int width;
    final int height;
    final int hdrType;

    public BreakInfo(int width, int height, int hdrType) {
        this.width = width;
        this.height = height;
        this.hdrType = hdrType;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, width);
        SafeParcelWriter.writeInt(parcel, 3, height);
        SafeParcelWriter.writeInt(parcel, 4, hdrType);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
