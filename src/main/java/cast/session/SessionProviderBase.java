/*
 * Base for session providers that holds the app id and application context. It also exposes a
 * ProviderImpl binder that answers Binder calls by delegating to this provider's createSession,
 * isEnabled and appId.
 */
package cast.session;

import android.content.Context;

import java.util.Objects;

import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.common.internal.Preconditions;

public abstract class SessionProviderBase {
    public final String appId;
    public final Context appContext;
    public final ProviderImpl binder = new ProviderImpl();

    public SessionProviderBase(Context context, String str) {
        // A null context throws NullPointerException with the message shown, only the application
        // context is kept, and an empty app id is rejected by checkNotEmpty.
        Objects.requireNonNull(context, "null reference");
        this.appContext = context.getApplicationContext();
        Preconditions.checkNotEmpty(str);
        this.appId = str;
    }

    public abstract Session createSession(String str);

    public abstract boolean isEnabled();

    public final class ProviderImpl extends SessionProviderStub {
        // lets the stub reach the enclosing provider
        final SessionProviderBase owner = SessionProviderBase.this;

        public ProviderImpl() {
        }
    }
}
