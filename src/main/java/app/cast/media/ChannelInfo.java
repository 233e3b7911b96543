/*
 * Holds an immutable pair of key and value strings. Equality and hash are null-tolerant and cover
 * both strings. The pair is parcelled as fields 1 and 2 of a safe-parcel object.
 */
package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import parcelutil.ParcelWriter;

public final class ChannelInfo extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<ChannelInfo> CREATOR = new ChannelInfoCreator();

    public final String key;
    public final String value;

    public ChannelInfo(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        // The position returned by beginObject is passed to endObject after the last field. Field
        // numbers 1 and 2 are how a reader tells the two strings apart.
        int i = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.key);
        ParcelWriter.writeString(parcel, 2, this.value);
        ParcelWriter.endObject(parcel, i);
    }

    public final boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ChannelInfo)) {
            return false;
        }
        ChannelInfo other = (ChannelInfo) o;
        return (Objects.equal(this.key, other.key)) && (Objects.equal(this.value, other.value));
    }

    public final int hashCode()
    {
        return Arrays.hashCode(new Object[] { this.key, this.value });
    }
}
