// Stand-in for the cast SDK's MediaInfo (play-services-cast is not served): the media item that
// a load request carries and a media status reports.
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

/**
 * This stub keeps only the content id, stream type, content type and duration; the real MediaInfo
 * also carries metadata, media tracks and custom data, which cannot be set, read or parcelled
 * here.
 */
public class MediaInfo extends AbstractSafeParcelable {
    public static final int STREAM_TYPE_NONE = 0;
    public static final int STREAM_TYPE_BUFFERED = 1;
    public static final int STREAM_TYPE_LIVE = 2;

    public static final Parcelable.Creator<MediaInfo> CREATOR = new Parcelable.Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            Builder builder = new Builder(null);
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: builder.info.contentId = SafeParcelReader.createString(parcel, header); break;
                    case 3: builder.info.streamType = SafeParcelReader.readInt(parcel, header); break;
                    case 4: builder.info.contentType = SafeParcelReader.createString(parcel, header); break;
                    case 5: builder.info.streamDuration = SafeParcelReader.readLong(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return builder.build();
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };

    String contentId;
    int streamType = STREAM_TYPE_NONE;
    String contentType;
    long streamDuration = -1L;

    public String getContentId() {
        return contentId;
    }

    public int getStreamType() {
        return streamType;
    }

    public String getContentType() {
        return contentType;
    }

    public long getStreamDuration() {
        return streamDuration;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MediaInfo)) {
            return false;
        }
        MediaInfo other = (MediaInfo) o;
        return streamType == other.streamType && streamDuration == other.streamDuration
                && java.util.Objects.equals(contentId, other.contentId) && java.util.Objects.equals(contentType, other.contentType);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {contentId, streamType, contentType, streamDuration});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, contentId, false);
        SafeParcelWriter.writeInt(parcel, 3, streamType);
        SafeParcelWriter.writeString(parcel, 4, contentType, false);
        SafeParcelWriter.writeLong(parcel, 5, streamDuration);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static class Builder {
        final MediaInfo info = new MediaInfo();

        public Builder(String contentId) {
            info.contentId = contentId;
        }

        public Builder setStreamType(int streamType) {
            info.streamType = streamType;
            return this;
        }

        public Builder setContentType(String contentType) {
            info.contentType = contentType;
            return this;
        }

        public Builder setStreamDuration(long duration) {
            info.streamDuration = duration;
            return this;
        }

        public MediaInfo build() {
            return info;
        }
    }
}
