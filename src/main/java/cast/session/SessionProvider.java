package cast.session;

import android.content.Context;

import java.util.List;

/**
 * The cast framework's options provider: the class named by the manifest meta-data
 * OPTIONS_PROVIDER_CLASS_NAME hands the framework its CastOptions and any extra session providers.
 */
public interface SessionProvider {

    com.google.android.gms.cast.framework.CastOptions getCastOptions(Context context);

    List<SessionProviderBase> getAdditionalSessionProviders(Context context);
}
