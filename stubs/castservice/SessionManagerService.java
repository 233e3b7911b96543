// Stand-in for Play services' cast session manager (the ISessionManager side, which runs in
// Play services and can't be had here): it creates sessions through the app's session provider
// binder, starts and ends them through their session binders, and tells every registered
// session-manager listener binder, with the transaction codes those binders answer.
package castservice;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;


import java.util.ArrayList;
import java.util.List;

import cast.session.SessionManager;
import cast.session.SessionManagerListener;
import cast.session.SessionProviderBase;
import internal.BaseStub;
import remote.RemoteObject;

public final class SessionManagerService extends BaseStub implements SessionManager {
    static final String LISTENER = "com.google.android.gms.cast.framework.ISessionManagerListener";
    static final String PROVIDER = "com.google.android.gms.cast.framework.ISessionProvider";
    static final String PROXY = "com.google.android.gms.cast.framework.ISessionProxy";

    final IBinder provider;
    final List<IBinder> listeners = new ArrayList<>();
    IBinder currentProxy;
    IBinder currentSession;

    public SessionManagerService(SessionProviderBase provider) {
        super("com.google.android.gms.cast.framework.ISessionManager");
        this.provider = provider.binder;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1:
            case 7:
                reply.writeNoException();
                reply.writeStrongBinder(currentSession);
                return true;
            case 2:
                listeners.add(data.readStrongBinder());
                reply.writeNoException();
                return true;
            case 6:
                data.readInt();
                endCurrentSession(data.readInt() != 0);
                reply.writeNoException();
                return true;
            // Only codes 1, 2, 6 and 7 are answered; any other code returns false and its call
            // fails, whereas Play services' session manager answers every call of its interface.
            default:
                return false;
        }
    }

    @Override
    public void addListener(SessionManagerListener listener) {
        listeners.add(listener.asBinder());
    }

    @Override
    public RemoteObject getCurrentSession() {
        return RemoteObject.Stub.asInterface(currentSession);
    }

    @Override
    public RemoteObject getSession() {
        return getCurrentSession();
    }

    @Override
    public void setAutoResume(boolean stopCasting) throws RemoteException {
        endCurrentSession(stopCasting);
    }

    /** Starts a session on the route whose extras are given (the cast device among them). */
    public void startSession(String sessionId, Bundle routeInfo) throws RemoteException {
        Parcel reply = call(provider, PROVIDER, 1, sessionId);
        currentProxy = reply.readStrongBinder();
        reply.recycle();
        if (currentProxy == null) {
            return;
        }
        reply = call(currentProxy, PROXY, 1, null);
        currentSession = reply.readStrongBinder();
        reply.recycle();
        tell(2, null);
        call(currentProxy, PROXY, 2, routeInfo).recycle();
        tell(3, sessionId);
    }

    public void endCurrentSession(boolean stopCasting) throws RemoteException {
        if (currentProxy == null) {
            return;
        }
        tell(5, null);
        call(currentProxy, PROXY, 4, stopCasting).recycle();
        tell(6, 0);
        currentProxy = null;
        currentSession = null;
    }

    void tell(int code, Object argument) throws RemoteException {
        for (IBinder listener : listeners) {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(LISTENER);
            data.writeStrongBinder(currentSession);
            write(data, argument);
            Parcel reply = Parcel.obtain();
            try {
                listener.transact(code, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        }
    }

    static Parcel call(IBinder binder, String descriptor, int code, Object argument) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        write(data, argument);
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } finally {
            data.recycle();
        }
    }

    static void write(Parcel data, Object argument) {
        if (argument instanceof String) {
            data.writeString((String) argument);
        } else if (argument instanceof Integer) {
            data.writeInt((Integer) argument);
        } else if (argument instanceof Boolean) {
            data.writeInt((Boolean) argument ? 1 : 0);
        } else if (argument instanceof Bundle) {
            data.writeInt(1);
            ((Bundle) argument).writeToParcel(data, 0);
        }
    }
}
