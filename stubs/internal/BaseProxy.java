// Stand-in for Play services' binder proxy base (obfuscated in each library): writes the
// interface token and runs transactions on the remote binder.
package internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BaseProxy(IBinder remote, String descriptor, int unused) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public BaseProxy(IBinder remote, String descriptor) {
        this(remote, descriptor, 0);
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final Parcel newRequest() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final Parcel obtainParcel() {
        return newRequest();
    }

    /** Runs the call and returns the reply, whose caller recycles it. */
    public final Parcel transactForResult(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public final void transactVoid(int code, Parcel data) throws RemoteException {
        transactForResult(code, data).recycle();
    }

    /** Runs the call and drops the reply; a remote failure comes back as an IllegalStateException. */
    public final void send(int code, Parcel data) {
        try {
            transactVoid(code, data);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }
}
