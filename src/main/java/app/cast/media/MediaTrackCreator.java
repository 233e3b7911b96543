/*
 * Rebuilds a MediaTrack from a tagged parcel, reading fields 2 to 10 by id into locals. It calls
 * ensureAtEnd with the header's end position and then passes the locals to the MediaTrack
 * constructor. Field 10 is kept as raw text during the loop and converted with LanguageTag.parse
 * only at construction.
 */
package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;

import parcels.ParcelReader;
import castutil.LanguageTag;

public final class MediaTrackCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = ParcelReader.readHeader(parcel);
        String languageTag = null;
        int int3 = 0;
        int int8 = 0;
        String string4 = null;
        String string5 = null;
        String string6 = null;
        String string7 = null;
        ArrayList<String> strings9 = null;
        // Field 2 is a long that defaults to 0.
        long long2 = 0L;
        // Reads fields by id until the end of the object, skipping unknown ones.
        while (parcel.dataPosition() < end) {
            // A repeated id overwrites the value read earlier for that id.
            final int header = parcel.readInt();
            switch ((char) header) {
                case 2:
                    long2 = ParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    int3 = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    string4 = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    string5 = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    string6 = ParcelReader.readString(parcel, header);
                    break;
                case 7:
                    string7 = ParcelReader.readString(parcel, header);
                    break;
                case 8:
                    int8 = ParcelReader.readInt(parcel, header);
                    break;
                case 9:
                    // Field 9 is a list of strings, left null when absent.
                    strings9 = ParcelReader.readStringList(parcel, header);
                    break;
                case 10:
                    languageTag = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // LanguageTag.parse is called even when field 10 never appeared, in which case it receives
        // null.
        return new MediaTrack(long2, int3, string4, string5, string6, string7, int8, strings9, LanguageTag.parse(languageTag));
    }

    @Override
    public final Object[] newArray(final int n) {
        // Returns an array of n null slots typed as MediaTrack[].
        return new MediaTrack[n];
    }
}
