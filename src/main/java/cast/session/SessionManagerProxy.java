/*
 * Client side of the session manager Binder interface. Each method builds a request parcel and
 * sends it under a fixed transaction code, and where a value is expected it reads a RemoteObject
 * from the reply. It uses codes 1, 2, 6 and 7.
 */
package cast.session;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import internal.BaseProxy;
import internal.ParcelUtils;
import remote.RemoteObject;
import replies.ReplyReader;

public final class SessionManagerProxy extends BaseProxy implements SessionManager {
    public SessionManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.ISessionManager", 0);
    }

    @Override
    public final void addListener(SessionManagerListener listener) throws RemoteException {
        Parcel request = newRequest();
        ParcelUtils.writeStrongInterface(request, listener);
        transactVoid(2, request);
    }

    @Override
    public final RemoteObject getCurrentSession() throws RemoteException {
        return ReplyReader.readRemoteObject(transactForResult(7, newRequest()));
    }

    @Override
    public final RemoteObject getSession() throws RemoteException {
        return ReplyReader.readRemoteObject(transactForResult(1, newRequest()));
    }

    @Override
    public final void setAutoResume(boolean z) throws RemoteException {
        Parcel request = newRequest();
        int i2 = ParcelUtils.initMarker;
        // setAutoResume sends two ints, a 1 and then the flag as 1 or 0; the order and count of
        // these writes form the request layout.
        request.writeInt(1);
        request.writeInt(z ? 1 : 0);
        transactVoid(6, request);
    }
}
