/*
 * Rebuilds a MediaLiveSeekableRange from a parcel by reading two longs and two booleans by field
 * id, up to the end position from the header.
 */
package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelReader;

/**
 * Reads MediaLiveSeekableRange from the fields its writeToParcel writes: 2 start, 3 end,
 * 4 and 5 the two flags.
 */
public final class MediaLiveSeekableRangeCreator implements Parcelable.Creator<MediaLiveSeekableRange> {
    @Override
    public final MediaLiveSeekableRange createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Absent fields keep these defaults: 0 for both positions and false for both flags.
        long start = 0L;
        // Named stop because end already holds the parcel's end position; it takes field 3.
        long stop = 0L;
        boolean startSeekable = false;
        boolean endSeekable = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which carry the field id.
            switch ((char) header) {
                case 2:
                    start = ParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    stop = ParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    startSeekable = ParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    endSeekable = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Ids other than 2 to 5 are skipped.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new MediaLiveSeekableRange(start, stop, startSeekable, endSeekable);
    }

    @Override
    public final MediaLiveSeekableRange[] newArray(int size) {
        return new MediaLiveSeekableRange[size];
    }
}
