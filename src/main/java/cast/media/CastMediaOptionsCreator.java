/*
 * Rebuilds a CastMediaOptions from a parcel. It reads the header to get an end position, then
 * reads field-tagged values until the parcel's data position reaches that end. It hands the six
 * collected values to the CastMediaOptions constructor. Any field that is absent keeps its default
 * of null or false.
 */
package cast.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import parcels.ParcelReader;

public final class CastMediaOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The end position returned here is the bound for the loop below.
        int end = ParcelReader.readHeader(parcel);
        String firstString = null;
        String secondString = null;
        IBinder iBinder = null;
        NotificationOptions notificationSettings = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast keeps the low 16 bits of the header int as the field number. For example,
            // 0x00080002 selects case 2. The full int is still passed to each reader.
            switch ((char) readInt) {
                case 2:
                    firstString = ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    secondString = ParcelReader.readString(parcel, readInt);
                    break;
                case 4:
                    iBinder = ParcelReader.readBinder(parcel, readInt);
                    break;
                case 5:
                    notificationSettings = ParcelReader.readParcelable(parcel, readInt, NotificationOptions.CREATOR);
                    break;
                case 6:
                    firstFlag = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 7:
                    secondFlag = ParcelReader.readBoolean(parcel, readInt);
                    break;
                // Unknown field numbers are skipped rather than rejected, so the fields after them
                // are still read.
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // Runs after the loop, once the data position has reached or passed end.
        ParcelReader.checkEnd(parcel, end);
        return new CastMediaOptions(firstString, secondString, iBinder, notificationSettings, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int i) {
        // Every slot of the new array starts as null.
        return new CastMediaOptions[i];
    }
}
