// Stand-in for a cast SDK parcel of unknown meaning that holds two items (fields 2 and 3).
package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelPair> CREATOR = new ParcelPairCreator();

    public final ParcelItem first;
    public final ParcelItem second;

    public ParcelPair(ParcelItem first, ParcelItem second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, first, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, second, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
