/*
 * Carries the options for launching a receiver application: relaunch-if-running, a language tag,
 * an Android-receiver compatibility flag and optional channel info. The no-argument constructor
 * fills the language from the default locale, and the other constructor takes every value as
 * given. Equality and hash cover all four fields, and all four are parcelled as fields 2 to 5.
 */
package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Locale;

import castutil.LanguageTag;
import parcelutil.ParcelWriter;

public final class LaunchOptions extends AbstractSafeParcelable
{
	public static final Parcelable.Creator<LaunchOptions> CREATOR = new LaunchOptionsCreator();
	public boolean relaunchIfRunning;
	public String language;
	public boolean androidReceiverCompatible;
	public ChannelInfo channelInfo;

	public LaunchOptions()
	{
		// Language tag built from the default locale: language[-country][-variant]
		Locale locale = Locale.getDefault();
		StringBuilder builder = new StringBuilder(20);
		builder.append(locale.getLanguage());
		String country = locale.getCountry();
		// Empty parts are skipped, so no trailing hyphen appears. For language en, country US and
		// no variant, the tag is en-US.
		if (!TextUtils.isEmpty(country)) {
			builder.append('-');
			builder.append(country);
		}
		String variant = locale.getVariant();
		if (!TextUtils.isEmpty(variant)) {
			builder.append('-');
			builder.append(variant);
		}
		this.relaunchIfRunning = false;
		this.language = builder.toString();
		this.androidReceiverCompatible = false;
		this.channelInfo = null;
	}

	public LaunchOptions(boolean relaunchIfRunning, String language, boolean androidReceiverCompatible, ChannelInfo channelInfo)
	{
		this.relaunchIfRunning = relaunchIfRunning;
		this.language = language;
		this.androidReceiverCompatible = androidReceiverCompatible;
		this.channelInfo = channelInfo;
	}

	public final boolean equals(Object o)
	{
		if (o == this) {
			return true;
		}
		if (!(o instanceof LaunchOptions)) {
			return false;
		}
		LaunchOptions other = (LaunchOptions)o;
		return (relaunchIfRunning == other.relaunchIfRunning) && (LanguageTag.equal(language, other.language)) && (androidReceiverCompatible == other.androidReceiverCompatible) && (LanguageTag.equal(channelInfo, other.channelInfo));
	}

	public final int hashCode()
	{
		return Arrays.hashCode(new Object[] { Boolean.valueOf(this.relaunchIfRunning), this.language, Boolean.valueOf(this.androidReceiverCompatible), this.channelInfo });
	}

	public final String toString()
	{
		// channelInfo is left out of the string form, although it takes part in equals and
		// hashCode.
		return String.format("LaunchOptions(relaunchIfRunning=%b, language=%s, androidReceiverCompatible: %b)", new Object[] { Boolean.valueOf(this.relaunchIfRunning), this.language, Boolean.valueOf(this.androidReceiverCompatible) });
	}

	public final void writeToParcel(Parcel parcel, int flags)
	{
		// Field numbering starts at 2, and this class writes no field 1.
		int i = ParcelWriter.beginObject(parcel, 20293);
		ParcelWriter.writeBoolean(parcel, 2, relaunchIfRunning);
		ParcelWriter.writeString(parcel, 3, language);
		ParcelWriter.writeBoolean(parcel, 4, androidReceiverCompatible);
		// Field 5 is written even when channelInfo is null, which is how the no-argument
		// constructor leaves it.
		ParcelWriter.writeParcelable(parcel, 5, channelInfo, flags);
		ParcelWriter.endObject(parcel, i);
	}
}
