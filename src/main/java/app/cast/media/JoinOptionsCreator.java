/*
 * Rebuilds a JoinOptions from a parcel, keeping only field 2 and stepping over every other field
 * up to the end position from the header.
 */
package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelReader;

/**
 * Reads JoinOptions from the field its writeToParcel writes: 2 connectionType.
 */
public final class JoinOptionsCreator implements Parcelable.Creator<JoinOptions> {
    @Override
    public final JoinOptions createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Stays 0 when the parcel holds no field 2.
        int connectionType = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits, which hold the field id.
            if ((char) header == 2) {
                connectionType = ParcelReader.readInt(parcel, header);
            } else {
                ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new JoinOptions(connectionType);
    }

    @Override
    public final JoinOptions[] newArray(int size) {
        return new JoinOptions[size];
    }
}
