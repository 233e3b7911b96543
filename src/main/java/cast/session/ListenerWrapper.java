/*
 * Pairs a SessionHolder callback with the Session class it accepts, which
 * SessionManagerListenerStub checks before using the callback.
 */
package cast.session;

import com.google.android.gms.cast.framework.Session;

public final class ListenerWrapper<T extends Session> extends SessionManagerListenerStub {
    public final SessionHolder<T> callback;
    public final Class<T> sessionClass;

    public ListenerWrapper(SessionHolder<T> sessionHolder, Class<T> cls) {
        this.callback = sessionHolder;
        this.sessionClass = cls;
    }
}
