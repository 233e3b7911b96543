// Stand-in for Firebase measurement's service binder (measurement is not served).
package app.util;

import android.os.RemoteException;

public interface AppService {
    void resetData(ServiceEvent event) throws RemoteException;
}
