// Stand-in for the cast SDK's send-message call: hands the message to the device controller.
package app.cast.media;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import castinternal.ApplicationClient;

public final class SendMessageCall implements RemoteCall<ApplicationClient, TaskCompletionSource<Void>> {
    public final CastConnection client;
    public final String namespace;
    public final String message;

    public SendMessageCall(CastConnection client, String namespace, String message) {
        this.client = client;
        this.namespace = namespace;
        this.message = message;
    }

    @Override
    public void accept(ApplicationClient device, TaskCompletionSource<Void> result) throws RemoteException {
        client.checkConnected();
        device.getService().sendMessage(namespace, message);
        result.setResult(null);
    }
}
