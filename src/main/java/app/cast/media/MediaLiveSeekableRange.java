/*
 * Describes the seekable window of a live stream as a start and end position, each with a flag
 * saying whether that edge is seekable. Equality and hash cover all four values. The values are
 * parcelled as safe-parcel fields 2 to 5.
 */
package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import castutil.Logger;
import parcelutil.ParcelWriter;

public final class MediaLiveSeekableRange extends AbstractSafeParcelable
{
	public static final Logger LOG = new Logger("MediaLiveSeekableRange");
	public static final Parcelable.Creator<MediaLiveSeekableRange> CREATOR = new MediaLiveSeekableRangeCreator();
	public final long liveSeekableStart;
	public final long liveSeekableEnd;
	public final boolean isLiveStartSeekable;
	public final boolean isLiveEndSeekable;

	public MediaLiveSeekableRange(long start, long end, boolean startSeekable, boolean endSeekable)
	{
		// Each bound is clamped to 0 on its own, so stored positions are never negative. For
		// example, start -5 and end 30 are stored as 0 and 30.
		this.liveSeekableStart = Math.max(start, 0L);
		this.liveSeekableEnd = Math.max(end, 0L);
		this.isLiveStartSeekable = startSeekable;
		this.isLiveEndSeekable = endSeekable;
	}

	public final boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if (!(o instanceof MediaLiveSeekableRange)) {
			return false;
		}
		o = (MediaLiveSeekableRange)o;
		return (this.liveSeekableStart == ((MediaLiveSeekableRange)o).liveSeekableStart) && (this.liveSeekableEnd == ((MediaLiveSeekableRange)o).liveSeekableEnd) && (this.isLiveStartSeekable == ((MediaLiveSeekableRange)o).isLiveStartSeekable) && (this.isLiveEndSeekable == ((MediaLiveSeekableRange)o).isLiveEndSeekable);
	}

	public final int hashCode()
	{
		// Hashes the same four fields that equals compares, so equal ranges give equal hashes.
		return Arrays.hashCode(new Object[] { Long.valueOf(liveSeekableStart), Long.valueOf(liveSeekableEnd), Boolean.valueOf(isLiveStartSeekable), Boolean.valueOf(isLiveEndSeekable) });
	}

	public final void writeToParcel(Parcel parcel, int flags)
	{
		int i = ParcelWriter.beginObject(parcel, 20293);
		// These field numbers must stay in step with the creator that reads the object back.
		ParcelWriter.writeLong(parcel, 2, liveSeekableStart);
		ParcelWriter.writeLong(parcel, 3, liveSeekableEnd);
		ParcelWriter.writeBoolean(parcel, 4, isLiveStartSeekable);
		ParcelWriter.writeBoolean(parcel, 5, isLiveEndSeekable);
		ParcelWriter.endObject(parcel, i);
	}
}
