package app.cast.media;

import android.content.Context;
import android.os.Looper;

import api.ApiClient;
import api.ServiceApi;
import castinternal.ApplicationClient;
import common.Checks;
import common.ClientConfig;

public final class ClientFactory extends ServiceApi.ClientBuilder
{
    @Override
    public final ServiceApi.Client createClient(Context context, Looper looper, ClientConfig clientSettings, Object apiOptions, ApiClient.ConnectionListener connectionListener, ApiClient.FailureListener failureListener)
    {
        // The options must be ChannelMessage.Options, because another type fails at this cast
        // before the null check. The null check comes before any field of options is read.
        ChannelMessage.Options options = (ChannelMessage.Options)apiOptions;
        Checks.notNull(options, "Setting the API options is required.");
        return new ApplicationClient(context, looper, clientSettings, options.device, 0, options.listener, options.extras, connectionListener, failureListener);
    }
}
