/*
 * Rebuilds an ApplicationMetadata from a safe-parcel stream. It reads the object header to find
 * the end position, then reads one field header at a time and sends it to a reader chosen by field
 * id. Unknown ids are skipped, so newer fields do not break decoding. Any field that is absent
 * stays null, and the web-image list is consumed but never passed on. After the loop the end
 * position is checked, and the metadata is built from the collected values.
 */
package app.cast.media;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.images.WebImage;

import parcels.ParcelReader;

import java.util.ArrayList;

public final class MetadataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        Uri uri = null;
        ArrayList<String> stringList = null;
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        String fourthString = null;
        String fifthString = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits as the field id, while the full header int
            // is still passed to each reader.
            switch ((char) readInt) {
                case 2:
                    firstString = ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    secondString = ParcelReader.readString(parcel, readInt);
                    break;
                case 4:
                    // The list is read to advance the parcel but is not kept
                    ParcelReader.readTypedList(parcel, readInt, WebImage.CREATOR);
                    break;
                case 5:
                    stringList = ParcelReader.readStringList(parcel, readInt);
                    break;
                case 6:
                    thirdString = ParcelReader.readString(parcel, readInt);
                    break;
                case 7:
                    uri = ParcelReader.readParcelable(parcel, readInt, Uri.CREATOR);
                    break;
                // '\b' is the char value 8, so this handles field id 8.
                case '\b':
                    fourthString = ParcelReader.readString(parcel, readInt);
                    break;
                case 9:
                    fifthString = ParcelReader.readString(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // This checks that reading stopped exactly at the end found in the header.
        ParcelReader.checkEnd(parcel, end);
        return new ApplicationMetadata(firstString, secondString, stringList, thirdString, uri, fourthString, fifthString);
    }

    @Override
    public final Object[] newArray(int size) {
        // This gives the Parcelable framework an array of the concrete metadata type.
        return new ApplicationMetadata[size];
    }
}
