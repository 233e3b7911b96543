package cast.session;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;

import java.util.ArrayList;

import app.cast.media.LaunchOptions;
import parcels.ParcelReader;

public final class OptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int u = ParcelReader.validateObjectHeader(parcel);
        String str = null;
        ArrayList arrayList = null;
        LaunchOptions launchOptions = null;
        CastMediaOptions castMediaOptions = null;
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        boolean z4 = false;
        double d2 = 0.0d;
        while (parcel.dataPosition() < u) {
            int t = parcel.readInt();
            switch ((char) t) {
                case '\u0002':
                    str = ParcelReader.createString(parcel, t);
                    break;
                case '\u0003':
                    arrayList = ParcelReader.createStringList(parcel, t);
                    break;
                case '\u0004':
                    z = ParcelReader.readBoolean(parcel, t);
                    break;
                case '\u0005':
                    launchOptions = (LaunchOptions) ParcelReader.createParcelable(parcel, t, LaunchOptions.CREATOR);
                    break;
                case '\u0006':
                    z2 = ParcelReader.readBoolean(parcel, t);
                    break;
                case '\u0007':
                    castMediaOptions = (CastMediaOptions) ParcelReader.createParcelable(parcel, t, CastMediaOptions.CREATOR);
                    break;
                case '\b':
                    z3 = ParcelReader.readBoolean(parcel, t);
                    break;
                case '\t':
                    d2 = ParcelReader.readDouble(parcel, t);
                    break;
                case '\n':
                    z4 = ParcelReader.readBoolean(parcel, t);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, t);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, u);
        return new CastOptions(str, arrayList, z, (LaunchOptions) launchOptions, z2, (CastMediaOptions) castMediaOptions, z3, d2, z4);
    }

    @Override
    public final Object[] newArray(int i2) {
        return new CastOptions[i2];
    }
}
