/*
 * Rebuilds a MediaLoadRequestData from a parcel by reading tagged fields up to the end position
 * from the header. The nested media info and queue data are read through their own creators. The
 * custom data string passes through LanguageTag.parse before the constructor is called.
 */
package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;

import castutil.LanguageTag;
import parcels.ParcelReader;

/**
 * Reads MediaLoadRequestData from the fields its writeToParcel writes, 2 to 13; the custom data
 * travels as its JSON text.
 */
public final class MediaLoadRequestDataCreator implements Parcelable.Creator<MediaLoadRequestData> {
    @Override
    public final MediaLoadRequestData createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        MediaInfo mediaInfo = null;
        StreamInfo queueData = null;
        // A boxed Boolean, so an absent field 4 stays null instead of reading as false.
        Boolean autoplay = null;
        // Numeric fields default to zero when absent; the array and the strings default to null.
        long playbackPosition = 0L;
        double playbackRate = 0.0;
        long[] activeTrackIds = null;
        String customData = null;
        String contentId = null;
        String contentUrl = null;
        String credentials = null;
        String atvCredentials = null;
        long startTime = 0L;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Each case matches the low 16 bits of the header, which hold the field id; for
            // example, a header whose low half is 13 sets startTime.
            switch ((char) header) {
                case 2:
                    mediaInfo = ParcelReader.readParcelable(parcel, header, MediaInfo.CREATOR);
                    break;
                case 3:
                    queueData = ParcelReader.readParcelable(parcel, header, StreamInfo.CREATOR);
                    break;
                case 4:
                    // The primitive result is boxed here, so a present field 4 gives a non-null
                    // value.
                    autoplay = ParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    playbackPosition = ParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    playbackRate = ParcelReader.readDouble(parcel, header);
                    break;
                case 7:
                    // Field 7 arrives as a whole long array and stays null when absent.
                    activeTrackIds = ParcelReader.readLongArray(parcel, header);
                    break;
                case 8:
                    customData = ParcelReader.readString(parcel, header);
                    break;
                case 9:
                    contentId = ParcelReader.readString(parcel, header);
                    break;
                case 10:
                    contentUrl = ParcelReader.readString(parcel, header);
                    break;
                case 11:
                    credentials = ParcelReader.readString(parcel, header);
                    break;
                case 12:
                    atvCredentials = ParcelReader.readString(parcel, header);
                    break;
                case 13:
                    startTime = ParcelReader.readLong(parcel, header);
                    break;
                default:
                    // Unknown ids are stepped over, so a parcel with extra fields still reads.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        // customData, which is null when field 8 is absent, goes through LanguageTag.parse and not
        // straight to the constructor.
        return new MediaLoadRequestData(mediaInfo, queueData, autoplay, playbackPosition, playbackRate, activeTrackIds,
                LanguageTag.parse(customData), contentId, contentUrl, credentials, atvCredentials, startTime);
    }

    @Override
    public final MediaLoadRequestData[] newArray(int size) {
        return new MediaLoadRequestData[size];
    }
}
