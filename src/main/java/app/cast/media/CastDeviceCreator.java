/*
 * Rebuilds a CastDevice from a parcel of tagged fields read through ParcelReader. createFromParcel
 * reads a header that gives the end position. It then reads fields one at a time, storing each
 * known id into its own local. Finally it calls ensureAtEnd with that end and passes all locals to
 * the CastDevice constructor. newArray supplies typed arrays for the Parcelable machinery.
 */
package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;

import parcels.ParcelReader;

public final class CastDeviceCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // The loop reads fields only while the parcel position is before end.
        final int end = ParcelReader.readHeader(parcel);
        String string6 = null;
        String string2 = null;
        String string3 = null;
        String string4 = null;
        String string5 = null;
        ArrayList subsets = null;
        String string11 = null;
        String string12 = null;
        String string14 = null;
        byte[] bytes15 = null;
        String string16 = null;
        // Field 10 defaults to -1 when absent, while every other int stays 0 and every object
        // stays null.
        int int10 = -1;
        int int9 = 0;
        int int7 = 0;
        int int13 = 0;
        // Reads fields by id until the end of the object, skipping unknown ones.
        while (parcel.dataPosition() < end) {
            // If an id appears twice, the later value overwrites the earlier one.
            final int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id, and the full
            // header is still passed to each reader.
            switch ((char) header) {
                case 2:
                    string2 = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    string3 = ParcelReader.readString(parcel, header);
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
                    int7 = ParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    // Field 8 is read as a typed list built with WebImage.CREATOR.
                    subsets = ParcelReader.readTypedList(parcel, header, WebImage.CREATOR);
                    break;
                case 9:
                    int9 = ParcelReader.readInt(parcel, header);
                    break;
                case 10:
                    int10 = ParcelReader.readInt(parcel, header);
                    break;
                case 11:
                    string11 = ParcelReader.readString(parcel, header);
                    break;
                case 12:
                    string12 = ParcelReader.readString(parcel, header);
                    break;
                case 13:
                    int13 = ParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    string14 = ParcelReader.readString(parcel, header);
                    break;
                case 15:
                    bytes15 = ParcelReader.readByteArray(parcel, header);
                    break;
                case 16:
                    string16 = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments are passed in field-id order, 2 through 16.
        return new CastDevice(string2, string3, string4, string5, string6, int7, subsets, int9, int10, string11, string12, int13, string14, bytes15, string16);
    }

    @Override
    public final Object[] newArray(final int n) {
        // Returns an array of n null slots typed as CastDevice[].
        return new CastDevice[n];
    }
}
