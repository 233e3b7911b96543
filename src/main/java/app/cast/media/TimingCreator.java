/*
 * Rebuilds a TimingInfo from a tagged parcel, testing the field id with nested if-else checks
 * instead of a switch. Fields 2, 3 and 6 are longs, and fields 4 and 5 are strings. After
 * ensureAtEnd is called with the header's end, these values are passed to the TimingInfo
 * constructor in id order.
 */
package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;


import parcels.ParcelReader;

public final class TimingCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = ParcelReader.readHeader(parcel);
        long long2 = 0L;
        long long3 = 0L;
        long long6 = 0L;
        String string4 = null;
        String string5 = null;
        // Reads fields by id until the end of the object, skipping unknown ones.
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            final int fieldId = (char) header;
            // Ids are tested from 2 upward, and any id outside 2 to 6 reaches the innermost
            // branch.
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        if (fieldId != 5) {
                            if (fieldId != 6) {
                                ParcelReader.skipField(parcel, header);
                            } else {
                                long6 = ParcelReader.readLong(parcel, header);
                            }
                        } else {
                            string5 = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        string4 = ParcelReader.readString(parcel, header);
                    }
                } else {
                    long3 = ParcelReader.readLong(parcel, header);
                }
            } else {
                long2 = ParcelReader.readLong(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Missing longs stay 0 and missing strings stay null, and a repeated id keeps its last
        // value.
        return new TimingInfo(long2, long3, string4, string5, long6);
    }

    @Override
    public final Object[] newArray(final int n) {
        // Returns an array of n null slots typed as TimingInfo[].
        return new TimingInfo[n];
    }
}
