/*
 * Rebuilds a ParcelPair from a tagged parcel whose fields 2 and 3 each hold a nested ParcelItem,
 * read through ParcelItem.CREATOR. Either side stays null if its field is absent.
 */
package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelReader;

public final class ParcelPairCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = ParcelReader.readHeader(parcel);
        ParcelItem first = null;
        ParcelItem second = null;
        // Reads fields by id until the end of the object, skipping unknown ones.
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id.
            final int fieldId = (char) header;
            if (fieldId != 2) {
                if (fieldId != 3) {
                    ParcelReader.skipField(parcel, header);
                } else {
                    second = ParcelReader.readParcelable(parcel, header, ParcelItem.CREATOR);
                }
            } else {
                first = ParcelReader.readParcelable(parcel, header, ParcelItem.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Field 2 becomes the first constructor argument and field 3 the second, and a repeated id
        // keeps its last value.
        return new ParcelPair(first, second);
    }

    @Override
    public final Object[] newArray(final int n) {
        // Returns an array of n null slots typed as ParcelPair[].
        return new ParcelPair[n];
    }
}
