/*
 * Rebuilds a ChannelInfo from a parcel by reading tagged fields up to the end position taken from
 * the header, then checking that end.
 */
package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelReader;

/**
 * Reads ChannelInfo from the fields its writeToParcel writes: 1 key, 2 value.
 */
public final class ChannelInfoCreator implements Parcelable.Creator<ChannelInfo> {
    @Override
    public final ChannelInfo createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Either string stays null when its field is absent.
        String key = null;
        String value = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps the low 16 bits of the header as the field id; for example, a header
            // whose low half is 2 fills value.
            switch ((char) header) {
                case 1:
                    key = ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    value = ParcelReader.readString(parcel, header);
                    break;
                default:
                    // Other ids are skipped, so a parcel that carries extra fields still reads.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new ChannelInfo(key, value);
    }

    @Override
    public final ChannelInfo[] newArray(int size) {
        return new ChannelInfo[size];
    }
}
