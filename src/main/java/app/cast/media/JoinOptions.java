/*
 * A parcelable value holding a single int connection type. It is written as a safe-parcel object
 * whose only field has id 2. Equality and the hash depend only on that int. toString shows 0 as
 * STRONG, 2 as INVISIBLE and any other value as UNKNOWN.
 */
package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import parcelutil.ParcelWriter;

import java.util.Arrays;

public final class JoinOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<JoinOptions> CREATOR = new JoinOptionsCreator();
    public int connectionType;

    public JoinOptions() {
        this.connectionType = 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header is opened before the field and closed after it, so the writer can fill in the
        // object's size once the field has been written.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 2, this.connectionType);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    public JoinOptions(int connectionType) {
        this.connectionType = connectionType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof JoinOptions)) {
            return false;
        }
        JoinOptions other = (JoinOptions) obj;
        return this.connectionType == other.connectionType;
    }

    @Override
    public final int hashCode() {
        // The hash is built from the same single int that equals compares, so equal instances hash
        // alike.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.connectionType)});
    }

    @Override
    public final String toString() {
        String typeName;
        Object[] args = new Object[1];
        int type = this.connectionType;
        if (type == 0) {
            typeName = "STRONG";
        } else {
            // For example, a connectionType of 1 falls through to UNKNOWN.
            typeName = type != 2 ? "UNKNOWN" : "INVISIBLE";
        }
        args[0] = typeName;
        return String.format("joinOptions(connectionType=%s)", args);
    }
}
