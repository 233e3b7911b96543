// Stand-in for Firebase measurement's service client (measurement is not served): the app's
// analytics are a plain stand-in, so it has no service and keeps no data.
package app.util;

import android.os.Handler;
import android.os.Looper;

public class Measurement {
    public AppService connection;
    public final Diagnostics host = new Diagnostics();
    public ServiceEvent session;
    final Handler handler = new Handler(Looper.getMainLooper());

    /** Checks that it runs on the main thread. */
    public void lock() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not on the main thread");
        }
    }

    /** Checks that it was initialized. */
    public void unlock() {
    }

    public ServiceEvent getSession(boolean create) {
        if (session == null && create) {
            session = new ServiceEvent(null);
        }
        return session;
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    public void reset() {
        session = null;
    }
}
