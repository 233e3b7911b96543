package app.cast.media;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;

import castinternal.ApplicationClient;

public final class ClientFactory extends Api.AbstractClientBuilder
{
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, GoogleApiClient.ConnectionCallbacks connectionListener, GoogleApiClient.OnConnectionFailedListener failureListener)
    {
        // The options must be Cast.CastOptions, because another type fails at this cast
        // before the null check. The null check comes before any field of options is read.
        Cast.CastOptions options = (Cast.CastOptions)apiOptions;
        Preconditions.checkNotNull(options, "Setting the API options is required.");
        return new ApplicationClient(context, looper, clientSettings, options.device, 0, options.listener, options.extras, connectionListener, failureListener);
    }
}
