// Stand-in for the cast SDK's device-controller listener, which Play services calls: each event
// from the device becomes the cast client's task on the main looper.
package app.cast.media;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cast.ApplicationMetadata;

import castutil.DeviceStatus;

public class ControllerListener {
    public final CastConnection connection;
    final Handler handler = new Handler(Looper.getMainLooper());

    public ControllerListener(CastConnection connection) {
        this.connection = connection;
    }

    public void onConnected(int statusCode) {
        handler.post(new CallbackTask(this, statusCode, 0));
    }

    public void onDisconnected(int reason) {
        handler.post(new ResetStateTask(this, reason));
    }

    public void onConnectionSuspended(int cause) {
        handler.post(new ListenerNotifier(this, cause));
    }

    public void onDeviceStatusChanged(DeviceStatus status) {
        handler.post(new DispatchTask(this, status));
    }

    public void onApplicationDisconnected(int statusCode) {
        if (connection.sessionId != null) {
            connection.sessionId = null;
            handler.post(new DisconnectTask(this, statusCode));
        }
    }

    /** The receiver runs the application: a pending launch or join ends with its session id. */
    public void onApplicationConnected(ApplicationMetadata metadata, String sessionId) {
        synchronized (connection.launchLock) {
            connection.sessionId = sessionId;
            connection.metadata = metadata;
            if (connection.pendingLaunch != null) {
                connection.pendingLaunch.trySetResult(sessionId);
                connection.pendingLaunch = null;
            }
        }
    }
}
