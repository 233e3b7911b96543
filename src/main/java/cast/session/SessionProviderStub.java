/*
 * Answers Binder calls for a session provider by casting itself to
 * SessionProviderBase.ProviderImpl and calling that provider. Code 1 creates a session from the
 * request string, 2 reports whether the provider is enabled as 1 or 0, 3 returns the app id and 4
 * returns a fixed int. Every handled code writes writeNoException before its value, and unknown
 * codes return false.
 */
package cast.session;

import android.os.Parcel;

import com.google.android.gms.cast.framework.Session;

import internal.BaseStub;
import internal.ParcelUtils;
import remote.RemoteObject;

public abstract class SessionProviderStub extends BaseStub {
    public SessionProviderStub() {
        super("com.google.android.gms.cast.framework.ISessionProvider");
    }

    @Override
    public final boolean onTransact(int i2, Parcel parcel, Parcel parcel2) {
        if (i2 == 1) {
            Session createSession = ((SessionProviderBase.ProviderImpl) this).owner.createSession(parcel.readString());
            // A null session from createSession is sent back as a null interface, not as an error.
            RemoteObject wrapper = createSession == null ? null : createSession.getWrapper();
            parcel2.writeNoException();
            ParcelUtils.writeStrongInterface(parcel2, wrapper);
            return true;
        } else if (i2 == 2) {
            boolean isEnabled = ((SessionProviderBase.ProviderImpl) this).owner.isEnabled();
            parcel2.writeNoException();
            int i3 = ParcelUtils.initMarker;
            parcel2.writeInt(isEnabled ? 1 : 0);
            return true;
        } else if (i2 == 3) {
            String appId2 = ((SessionProviderBase.ProviderImpl) this).owner.appId;
            parcel2.writeNoException();
            parcel2.writeString(appId2);
            return true;
        } else if (i2 != 4) {
            return false;
        } else {
            parcel2.writeNoException();
            parcel2.writeInt(12451009);
            return true;
        }
    }
}
