// Stand-in for the cast SDK's launch-application call: asks the receiver to launch the
// application; the launch ends when the receiver reports it running.
package cast;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.cast.media.CastConnection;
import app.cast.media.LaunchOptions;
import castinternal.ApplicationClient;

public final class LaunchRequest implements RemoteCall<ApplicationClient, TaskCompletionSource<String>> {
    public final CastConnection client;
    public final String applicationId;
    public final LaunchOptions options;

    public LaunchRequest(CastConnection client, String applicationId, LaunchOptions options) {
        this.client = client;
        this.applicationId = applicationId;
        this.options = options;
    }

    @Override
    public void accept(ApplicationClient device, TaskCompletionSource<String> result) throws RemoteException {
        client.checkConnected();
        synchronized (client.launchLock) {
            if (client.pendingLaunch != null) {
                client.failLaunch(2002);
            }
            client.pendingLaunch = result;
        }
        device.getService().launchApplication(applicationId, options);
    }
}
