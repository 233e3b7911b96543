/*
 * Rebuilds a MediaInfoData from a tagged parcel, reading fields 2 to 22 by id. Nested MediaInfo,
 * TimingInfo, BreakInfo, MediaLiveSeekableRange and StreamInfo values are read through their own
 * CREATOR objects, and subtitles through SubtitleInfo.CREATOR. After the loop, ensureAtEnd is
 * called with the end position from the header. All locals then go to the MediaInfoData
 * constructor in field-id order.
 */
package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;

import java.util.ArrayList;

import parcels.ParcelReader;

public final class MediaInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = ParcelReader.readHeader(parcel);
        // Fields absent from the parcel keep these zero, false or null defaults.
        double double5 = 0.0;
        double double10 = 0.0;
        long long3 = 0L;
        long long8 = 0L;
        long long9 = 0L;
        int int4 = 0;
        int int6 = 0;
        int int7 = 0;
        boolean flag11 = false;
        int int13 = 0;
        int int14 = 0;
        int int16 = 0;
        boolean flag18 = false;
        MediaInfo mediaInfo = null;
        long[] longs12 = null;
        String string15 = null;
        ArrayList subtitles = null;
        TimingInfo timingInfo = null;
        BreakInfo breakInfo = null;
        MediaLiveSeekableRange mediaLiveSeekableRange = null;
        StreamInfo streamInfo = null;
        // Reads fields by id until the end of the object, skipping unknown ones.
        while (parcel.dataPosition() < end) {
            // A repeated id overwrites the value read earlier for that id.
            final int header = parcel.readInt();
            // The char cast takes the low 16 bits of the header as the field id.
            switch ((char) header) {
                case 2:
                    // Field 2 holds a whole nested MediaInfo, read through MediaInfo.CREATOR.
                    mediaInfo = ParcelReader.readParcelable(parcel, header, MediaInfo.CREATOR);
                    break;
                case 3:
                    long3 = ParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    int4 = ParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    // Fields 5 and 10 are doubles, and each is 0.0 when missing.
                    double5 = ParcelReader.readDouble(parcel, header);
                    break;
                case 6:
                    int6 = ParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    int7 = ParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    long8 = ParcelReader.readLong(parcel, header);
                    break;
                case 9:
                    long9 = ParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    double10 = ParcelReader.readDouble(parcel, header);
                    break;
                case 11:
                    // Fields 11 and 18 are booleans that default to false when absent.
                    flag11 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 12:
                    // Field 12 is a long array, left null rather than empty when absent.
                    longs12 = ParcelReader.readLongArray(parcel, header);
                    break;
                case 13:
                    int13 = ParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    int14 = ParcelReader.readInt(parcel, header);
                    break;
                case 15:
                    string15 = ParcelReader.readString(parcel, header);
                    break;
                case 16:
                    int16 = ParcelReader.readInt(parcel, header);
                    break;
                case 17:
                    // Field 17 is a typed list built with SubtitleInfo.CREATOR.
                    subtitles = ParcelReader.readTypedList(parcel, header, SubtitleInfo.CREATOR);
                    break;
                case 18:
                    flag18 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 19:
                    timingInfo = ParcelReader.readParcelable(parcel, header, TimingInfo.CREATOR);
                    break;
                case 20:
                    breakInfo = ParcelReader.readParcelable(parcel, header, BreakInfo.CREATOR);
                    break;
                case 21:
                    mediaLiveSeekableRange = ParcelReader.readParcelable(parcel, header, MediaLiveSeekableRange.CREATOR);
                    break;
                case 22:
                    streamInfo = ParcelReader.readParcelable(parcel, header, StreamInfo.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new MediaInfoData(mediaInfo, long3, int4, double5, int6, int7, long8, long9, double10, flag11, longs12, int13, int14, string15, int16, subtitles, flag18, timingInfo, breakInfo, mediaLiveSeekableRange, streamInfo);
    }

    @Override
    public final Object[] newArray(final int n) {
        // Returns an array of n null slots typed as MediaInfoData[].
        return new MediaInfoData[n];
    }
}
