// Stand-in for the cast SDK's stop-application call: asks the receiver to stop the session.
package commands;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.cast.media.CastConnection;
import castinternal.ApplicationClient;

public final class StringCommand implements RemoteCall<ApplicationClient, TaskCompletionSource<Void>> {
    public final CastConnection client;
    public final String sessionId;

    public StringCommand(CastConnection client, String sessionId) {
        this.client = client;
        this.sessionId = sessionId;
    }

    @Override
    public void accept(ApplicationClient device, TaskCompletionSource<Void> result) throws RemoteException {
        client.checkConnected();
        device.getService().stopApplication(sessionId);
        result.setResult(null);
    }
}
