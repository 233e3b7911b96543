/*
 * Dispatches Binder calls on a session to the owning Session, reached through Session.SessionImpl.
 * It reads any Bundle argument as a typed object and replies with writeNoException plus a value
 * where one is returned. Codes 2, 3, 7 and 8 forward their bundle to onStart, onResumed, onEnded
 * and onResume. Code 4 sets whether the session is active, code 5 returns elapsed time as a long,
 * and code 1 returns the session wrapped as a LocalObject.
 */
package cast.session;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.cast.framework.Session;

import internal.BaseStub;
import internal.ParcelUtils;
import remote.LocalObject;

public abstract class SessionProxyStub extends BaseStub implements SessionProxy {
    public SessionProxyStub() {
        super("com.google.android.gms.cast.framework.ISessionProxy");
    }

    @Override
    public final boolean onTransact(int i2, Parcel parcel, Parcel parcel2) {
        boolean z = false;
        switch (i2) {
            case 1:
                Session session = ((Session.SessionImpl) this).owner;
                LocalObject wrapper = new LocalObject<>(session);
                parcel2.writeNoException();
                ParcelUtils.writeStrongInterface(parcel2, wrapper);
                return true;
            case 2:
                Bundle bundle = (Bundle) ParcelUtils.readTypedObject(parcel, Bundle.CREATOR);
                ((Session.SessionImpl) this).owner.onStart(bundle);
                parcel2.writeNoException();
                return true;
            case 3:
                Bundle bundle2 = (Bundle) ParcelUtils.readTypedObject(parcel, Bundle.CREATOR);
                ((Session.SessionImpl) this).owner.onResumed(bundle2);
                parcel2.writeNoException();
                return true;
            case 4:
                int i3 = ParcelUtils.initMarker;
                // Any nonzero int means true, so both 2 and -1 set the session active.
                z = parcel.readInt() != 0;
                ((Session.SessionImpl) this).owner.setActive(z);
                parcel2.writeNoException();
                return true;
            case 5:
                long elapsedTime = ((Session.SessionImpl) this).owner.getElapsedTime();
                parcel2.writeNoException();
                parcel2.writeLong(elapsedTime);
                return true;
            case 6:
                parcel2.writeNoException();
                // Code 6 answers with a fixed int, as the last handled code does in the other
                // stubs here.
                parcel2.writeInt(12451009);
                return true;
            case 7:
                Bundle bundle3 = (Bundle) ParcelUtils.readTypedObject(parcel, Bundle.CREATOR);
                ((Session.SessionImpl) this).owner.onEnded(bundle3);
                parcel2.writeNoException();
                return true;
            case 8:
                Bundle bundle4 = (Bundle) ParcelUtils.readTypedObject(parcel, Bundle.CREATOR);
                ((Session.SessionImpl) this).owner.onResume(bundle4);
                parcel2.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
