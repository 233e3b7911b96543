/*
 * Rebuilds a LaunchOptions from a parcel by reading tagged fields up to the end position from the
 * header; the nested ChannelInfo is read through its own creator.
 */
package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelReader;

/**
 * Reads LaunchOptions from the fields its writeToParcel writes: 2 relaunchIfRunning, 3 language,
 * 4 androidReceiverCompatible, 5 channelInfo.
 */
public final class LaunchOptionsCreator implements Parcelable.Creator<LaunchOptions> {
    @Override
    public final LaunchOptions createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Defaults for absent fields: false for both flags, and null for the language and the
        // channel info.
        boolean relaunchIfRunning = false;
        String language = null;
        boolean androidReceiverCompatible = false;
        ChannelInfo channelInfo = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The switch uses the header's low 16 bits as the field id; for example, a header
            // whose low half is 5 reads a nested ChannelInfo.
            switch ((char) header) {
                case 2:
                    relaunchIfRunning = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    language = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    androidReceiverCompatible = ParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    // Reads the nested parcelable through ChannelInfo's creator.
                    channelInfo = ParcelReader.readParcelable(parcel, header, ChannelInfo.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new LaunchOptions(relaunchIfRunning, language, androidReceiverCompatible, channelInfo);
    }

    @Override
    public final LaunchOptions[] newArray(int size) {
        return new LaunchOptions[size];
    }
}
