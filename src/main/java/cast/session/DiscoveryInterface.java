/*
 * Binder-facing interface with three calls that may throw RemoteException. Its nested stub passes
 * null to the BaseStub constructor, where the other stubs here pass an interface name.
 */
package cast.session;

import android.os.IInterface;
import android.os.RemoteException;

import internal.BaseStub;

public interface DiscoveryInterface extends IInterface {
    DiscoveryHost getDiscovery() throws RemoteException;

    SessionManager getSessionManager() throws RemoteException;

    boolean isAvailable() throws RemoteException;

    abstract class DiscoveryStub extends BaseStub implements DiscoveryInterface {
        public static final int RESERVED;

        static {
            RESERVED = 0;
        }

        protected DiscoveryStub() {
            super(null);
        }
    }
}
