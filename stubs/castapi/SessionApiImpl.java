// Stand-in for the cast framework's cast API of a session: registers a namespace's message
// callback with the session's cast client.
package castapi;

import android.os.RemoteException;

import com.google.android.gms.cast.Cast;

import java.io.IOException;

import app.cast.media.CastConnection;

public final class SessionApiImpl implements SessionApi {
    public final CastConnection client;

    public SessionApiImpl(CastConnection client) {
        this.client = client;
    }

    public void setMessageCallbacks(String namespace, Cast.MessageReceivedCallback callback) throws IOException {
        try {
            client.client.setMessageReceivedCallbacks(namespace, callback);
        } catch (RemoteException e) {
            throw new IOException(e);
        }
    }

    public void removeMessageCallbacks(String namespace) throws IOException {
        try {
            client.client.removeMessageReceivedCallbacks(namespace);
        } catch (RemoteException e) {
            throw new IOException(e);
        }
    }
}
