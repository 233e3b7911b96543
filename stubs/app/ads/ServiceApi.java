package app.ads;

import android.os.RemoteException;

/**
 * Stand-in for an internal piece of the Google Mobile Ads SDK (not served): the remote ad service that takes a payload.
 */
public interface ServiceApi {
    void invoke(Object payload) throws RemoteException;
}
