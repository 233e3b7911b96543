package ads;

import android.os.RemoteException;

/**
 * The remote ad manager as its loader sees it.
 */
public interface AdListener {

    void destroy() throws RemoteException;
}
