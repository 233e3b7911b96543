package app.cast.media;

import android.os.RemoteException;

import java.io.IOException;

import api.ApiClient;
import api.ServiceApi;
import castinternal.CastApis;
import castinternal.DeviceClient;
import castinternal.DeviceControllerService;

/**
 * Each command reaches the device client through the ApiClient. A RemoteException is rethrown as
 * an IOException with only the text "service error", and the original exception is not attached.
 */
public final class CastChannelCommands {

    public final void setMuted(ApiClient apiClient, boolean muted) throws IOException
    {
        try
        {
            ServiceApi.Key<DeviceClient> clientKey = CastApis.CLIENT_KEY;
            DeviceClient client = (DeviceClient) apiClient.getClient();
            final DeviceControllerService channel = (DeviceControllerService) client.getService();
            // When the client is not ready, the mute request is dropped with no exception.
            if (client.isReady()) {
                // The client's current volume and muted state are sent along with the requested
                // value.
                channel.setMute(muted, client.volume, client.muted);
                return;
            }
            return;
        }
        catch (RemoteException e) {
            throw new IOException("service error");
        }
    }

    public final void setApplicationId(ApiClient apiClient, final String applicationId) throws IOException
    {
        try
        {
            ServiceApi.Key<DeviceClient> clientKey = CastApis.CLIENT_KEY;
            DeviceClient client = (DeviceClient) apiClient.getClient();
            client.setApplicationId(applicationId);
        }
        catch (RemoteException e) {

            throw new IOException("service error");
        }
    }

    public final void sendMessage(ApiClient apiClient, final String message, final ChannelMessage.MessageListener listener) throws IOException
    {
        try
        {
            ServiceApi.Key<DeviceClient> clientKey = CastApis.CLIENT_KEY;
            DeviceClient client = (DeviceClient) apiClient.getClient();
            client.sendMessage(message, listener);
            return;
        }
        catch (RemoteException e) {
            throw new IOException("service error");
        }
    }

    public final void setVolume(ApiClient apiClient, final double volume) throws IOException
    {
        try
        {
            ServiceApi.Key<DeviceClient> clientKey = CastApis.CLIENT_KEY;
            DeviceClient client = (DeviceClient) apiClient.getClient();
            client.setVolume(volume);
            return;
        }
        catch (RemoteException e) {
            throw new IOException("service error");
        }
    }
}
