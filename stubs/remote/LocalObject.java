// The cast copies' name for Play services' ObjectWrapper: wraps an object of this process for a
// binder and unwraps it again, through the served class.
package remote;

import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class LocalObject<T> implements RemoteObject {
    final IObjectWrapper wrapper;

    public LocalObject(T value) {
        this.wrapper = ObjectWrapper.wrap(value);
    }

    private LocalObject(IObjectWrapper wrapper, boolean received) {
        this.wrapper = wrapper;
    }

    static LocalObject<Object> of(IObjectWrapper wrapper) {
        return new LocalObject<>(wrapper, true);
    }

    @Override
    public IBinder asBinder() {
        return wrapper.asBinder();
    }

    public static <T> T unwrap(RemoteObject object) {
        return object == null ? null : ObjectWrapper.unwrap(((LocalObject<?>) object).wrapper);
    }
}
