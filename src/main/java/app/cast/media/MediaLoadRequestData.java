/*
 * Bundles what is needed to ask a receiver to load media: the media or queue data, autoplay, start
 * position and rate, active track ids, custom JSON, content identifiers and credentials. Only
 * customDataString and startTime can change after construction. Equality compares the JSON by
 * content. Parcelling first turns the JSON into a string, because a JSONObject is not Parcelable.
 */
package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.util.JsonUtils;

import java.util.Arrays;

import org.json.JSONObject;

import castutil.Logger;
import parcelutil.ParcelWriter;

public final class MediaLoadRequestData extends AbstractSafeParcelable {
    public static final Logger LOG = new Logger(
            "MediaLoadRequestData");
    
    public static final Parcelable.Creator<MediaLoadRequestData> CREATOR = new MediaLoadRequestDataCreator();
    
    public final MediaInfo mediaInfo;
    public final StreamInfo queueData;
    /**
     * Boxed, so the value can be null as well as true or false; equals compares it with
     * Objects.equal to allow this.
     */
    public final Boolean autoplay;
    public final long playbackPosition;
    public final double playbackRate;
    public final long[] activeTrackIds;
    public final JSONObject customData;
    /**
     * The constructor does not set this field. writeToParcel fills it from customData just before
     * writing, so it stays null until the first parcel write.
     */
    public String customDataString;
    public final String contentId;
    public final String contentUrl;
    public final String credentials;
    public final String atvCredentials;
    public long startTime;

    public MediaLoadRequestData(MediaInfo mediaInfo,
            StreamInfo queueData,
            Boolean autoplay,
            long playbackPosition,
            double playbackRate,
            long[] activeTrackIds,
            JSONObject customData,
            String contentId,
            String contentUrl,
            String credentials,
            String atvCredentials,
            long startTime)
    {
        this.mediaInfo = mediaInfo;
        this.queueData = queueData;
        this.autoplay = autoplay;
        this.playbackPosition = playbackPosition;
        this.playbackRate = playbackRate;
        this.activeTrackIds = activeTrackIds;
        this.customData = customData;
        this.contentId = contentId;
        this.contentUrl = contentUrl;
        this.credentials = credentials;
        this.atvCredentials = atvCredentials;
        this.startTime = startTime;
    }

    public final boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }

        if (!(o instanceof MediaLoadRequestData)) {
            return false;
        }
        MediaLoadRequestData other = (MediaLoadRequestData)o;
        // The JSON is compared first and by content, so distinct instances holding the same keys
        // and values still match.
        if (!JsonUtils.areJsonValuesEquivalent(customData, other.customData)) {
            return false;
        }
        // activeTrackIds is compared element by element with Arrays.equals, and two null arrays
        // count as equal.
        return (Objects.equal(mediaInfo, other.mediaInfo)) && (Objects.equal(queueData, other.queueData)) && (Objects.equal(autoplay, other.autoplay)) && (playbackPosition == other.playbackPosition) && (playbackRate == other.playbackRate) && (Arrays.equals(activeTrackIds, other.activeTrackIds)) && (Objects.equal(contentId, other.contentId)) && (Objects.equal(contentUrl, other.contentUrl)) && (Objects.equal(credentials, other.credentials)) && (Objects.equal(atvCredentials, other.atvCredentials)) && (startTime == other.startTime);
    }
    
    public final int hashCode()
    {
        // The track array is hashed by content, and customData by its printed string;
        // String.valueOf turns a null object into the text null.
        return Arrays.hashCode(new Object[] { mediaInfo, queueData, autoplay, Long.valueOf(playbackPosition), Double.valueOf(playbackRate), Arrays.hashCode(activeTrackIds), String.valueOf(customData), contentId, contentUrl, credentials, atvCredentials, Long.valueOf(startTime) });
    }

    public final void writeToParcel(Parcel parcel, int flags)
    {
        JSONObject json = customData;
        // The conversion runs on every write, so a change inside customData is picked up by the
        // next parcel write.
        customDataString = (json != null ? json.toString() : null);
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 2, mediaInfo, flags);
        ParcelWriter.writeParcelable(parcel, 3, queueData, flags);
        ParcelWriter.writeBooleanObject(parcel, 4, autoplay);
        ParcelWriter.writeLong(parcel, 5, playbackPosition);
        ParcelWriter.writeDouble(parcel, 6, playbackRate);
        ParcelWriter.writeLongArray(parcel, 7, activeTrackIds);
        ParcelWriter.writeString(parcel, 8, customDataString);
        ParcelWriter.writeString(parcel, 9, contentId);
        ParcelWriter.writeString(parcel, 10, contentUrl);
        ParcelWriter.writeString(parcel, 11, credentials);
        ParcelWriter.writeString(parcel, 12, atvCredentials);
        ParcelWriter.writeLong(parcel, 13, startTime);
        ParcelWriter.endObject(parcel, start);
    }
}
