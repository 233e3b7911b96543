// Stand-in for the cast SDK's cast client, a Play services API of a cast device
// (play-services-cast is not served): it holds the device's state as the receiver reports it and
// runs each call (a TaskApiCall) on its device client, as Play services' API manager would.
package app.cast.media;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.Cast;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import castinternal.ApplicationClient;
import castutil.Logger;

public class CastConnection {
    public static final Logger LOGGER = new Logger("CastClient");

    public final ApplicationClient client;
    public final ControllerListener handle;
    public Cast.Listener listener;
    public final List<ConnectionCallback> callbacks = new ArrayList<>();
    public final Object launchLock = new Object();
    public TaskCompletionSource<String> pendingLaunch;
    public int connectionState = 1;
    public boolean awaitingAppStatus;
    /** Set on connecting: the next device status reaches the listener even if nothing changed. */
    public boolean firstStatus;
    public ApplicationMetadata metadata;
    public String applicationStatus;
    public String sessionId;
    public double volume;
    public boolean muted;
    public int activeInput = -1;
    public int standby = -1;
    public String extra;

    public CastConnection(Context context, Cast.CastOptions options) {
        this.client = (ApplicationClient) new ClientFactory().buildClient(context, Looper.getMainLooper(), null, options,
                (com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks) null, null);
        this.listener = options.listener;
        this.handle = new ControllerListener(this);
        client.controllerListener = handle;
    }

    public void connect() {
        client.connect(null);
    }

    public void disconnect() {
        client.disconnect();
    }

    /** Runs the call on the device client and returns its task. */
    public <T> Task<T> execute(int methodKind, TaskApiCall<? extends Api.AnyClient, T> call) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        try {
            Method run = TaskApiCall.class.getDeclaredMethod("doExecute", Api.AnyClient.class, TaskCompletionSource.class);
            run.setAccessible(true);
            run.invoke(call, client, source);
        } catch (InvocationTargetException e) {
            source.trySetException(new ApiException(new Status(8, String.valueOf(e.getCause()))));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return source.getTask();
    }

    public void checkConnected() {
        if (connectionState != 2) {
            throw new IllegalStateException("Not connected to a device");
        }
    }

    public void failLaunch(int statusCode) {
        synchronized (launchLock) {
            if (pendingLaunch != null) {
                pendingLaunch.trySetException(new ApiException(new Status(statusCode)));
                pendingLaunch = null;
            }
        }
    }

    /** Forgets the receiver application; a launch still pending fails as canceled. */
    public void resetSession() {
        failLaunch(2002);
        awaitingAppStatus = false;
    }

    public void cleanUp() {
        client.messageCallbacks.clear();
    }

    public void release(ControllerListener listener) {
        if (client.controllerListener == listener) {
            client.controllerListener = null;
        }
    }
}
