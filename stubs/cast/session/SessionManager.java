// Stand-in for the cast framework's binder interface ISessionManager (play-services-cast-framework
// is not served): Play services' manager of the app's cast sessions.
package cast.session;

import android.os.IInterface;
import android.os.RemoteException;

import remote.RemoteObject;

public interface SessionManager extends IInterface {
    void addListener(SessionManagerListener listener) throws RemoteException;

    RemoteObject getCurrentSession() throws RemoteException;

    RemoteObject getSession() throws RemoteException;

    /** Ends the current session; true also stops casting. */
    void setAutoResume(boolean stopCasting) throws RemoteException;
}
