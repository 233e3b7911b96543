// Stand-in for the cast framework's provider of cast sessions (its SessionProvider for the
// receiver application of the app's CastOptions).
package castservice;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;

import cast.session.SessionProviderBase;

public final class CastSessionProvider extends SessionProviderBase {
    final CastOptions options;

    public CastSessionProvider(Context context, CastOptions options) {
        super(context, options.getReceiverApplicationId());
        this.options = options;
    }

    @Override
    public Session createSession(String sessionId) {
        return new CastSession(appContext, appId, sessionId, options);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
