package app.ads;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelWriter {

    /**
     * Writes the interface's binder, or null for a null interface.
     */
    public static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
