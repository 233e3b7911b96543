/*
 * Rebuilds an AdBreak from a parcel in a tagged-field layout. The header read gives the end offset
 * of the object. Each field header inside that range is read, and its low 16 bits (the char cast)
 * pick which value to read. Unknown fields are skipped, so extra fields from a sender do not stop
 * the read.
 */
package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;


import parcels.ParcelReader;

public final class AdBreakCreator implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = ParcelReader.readHeader(parcel);
		// Any field missing from the parcel keeps these defaults of zero, false or null.
		long position = 0,duration = 0;
		boolean isEmbedded = false,isSkippable = false;
		String title = null;
		String[] ids = null;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			switch ((char)header)
			{
				case 2:
					position = ParcelReader.readLong(parcel, header);
					break;
				case 3:
					title = ParcelReader.readString(parcel, header);
					break;
				case 4:
					duration = ParcelReader.readLong(parcel, header);
					break;
				case 5:
					isEmbedded = ParcelReader.readBoolean(parcel, header);
					break;
				case 6:
					ids = ParcelReader.readStringArray(parcel, header);
					break;
				case 7:
					isSkippable = ParcelReader.readBoolean(parcel, header);
					break;
				default:
					ParcelReader.skipField(parcel, header);
					break;
			}
		}
		ParcelReader.checkEnd(parcel, end);
		return new AdBreak(position, title, duration, isEmbedded, ids, isSkippable);
	}

	@Override
	public final Object[] newArray(int size)
	{
		return new AdBreak[size];
	}
}
