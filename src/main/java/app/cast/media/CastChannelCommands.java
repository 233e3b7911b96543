/*
 * Wraps four cast device commands: mute, volume, and adding or removing a message callback for a
 * namespace. Each one looks up the ApplicationClient from the GoogleApiClient by the client key.
 * Each one turns a RemoteException into an IOException with a fixed message, so callers handle a
 * single checked exception type.
 */
package app.cast.media;

import android.os.RemoteException;

import java.io.IOException;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.common.api.GoogleApiClient;

import castinternal.ApplicationClient;
import castinternal.CastApis;
import castinternal.DeviceControllerService;

public final class CastChannelCommands {

    public final void setMuted(GoogleApiClient apiClient, boolean muted) throws IOException
    {
        try
        {
            ApplicationClient client = apiClient.getClient(CastApis.CLIENT_KEY);
            final DeviceControllerService channel = (DeviceControllerService) client.getService();
            // Mute is sent only when the client reports ready. Otherwise the method returns
            // without sending anything and without reporting an error.
            if (client.isReady()) {
                // The client's current volume and mute state travel along with the new mute value.
                channel.setMute(muted, client.volume, client.muted);
                return;
            }
            return;
        }
        catch (RemoteException e) {
            throw new IOException("service error");
        }
    }

    public final void removeMessageReceivedCallbacks(GoogleApiClient apiClient, final String namespace) throws IOException
    {
        try
        {
            ApplicationClient client = apiClient.getClient(CastApis.CLIENT_KEY);
            // Unlike setMuted, this method and the other callback and volume methods call the
            // client without checking isReady.
            client.removeMessageReceivedCallbacks(namespace);
        }
        catch (RemoteException e) {

            throw new IOException("service error");
        }
    }

    public final void setMessageReceivedCallbacks(GoogleApiClient apiClient, final String namespace, final Cast.MessageReceivedCallback listener) throws IOException
    {
        try
        {
            ApplicationClient client = apiClient.getClient(CastApis.CLIENT_KEY);
            client.setMessageReceivedCallbacks(namespace, listener);
            return;
        }
        catch (RemoteException e) {
            throw new IOException("service error");
        }
    }

    public final void setVolume(GoogleApiClient apiClient, final double volume) throws IOException
    {
        try
        {
            ApplicationClient client = apiClient.getClient(CastApis.CLIENT_KEY);
            client.setVolume(volume);
            return;
        }
        catch (RemoteException e) {
            throw new IOException("service error");
        }
    }
}
