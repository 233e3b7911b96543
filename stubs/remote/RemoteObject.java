// The cast copies' name for Play services' IObjectWrapper (an object handed across a binder):
// a thin view over the served class.
package remote;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface RemoteObject extends IInterface {
    final class Stub {
        public static RemoteObject asInterface(IBinder binder) {
            return binder == null ? null : LocalObject.of(IObjectWrapper.Stub.asInterface(binder));
        }
    }
}
