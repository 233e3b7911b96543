// Stand-in for the cast framework's Session (play-services-cast-framework is not served): a
// session that Play services' session manager drives through its binder (Session.SessionImpl).
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.os.Bundle;

import cast.session.SessionProxyStub;
import remote.RemoteObject;

public abstract class Session {
    public final Context context;
    public final String category;
    public final String sessionId;
    final SessionImpl binder = new SessionImpl();

    protected Session(Context context, String category, String sessionId) {
        this.context = context.getApplicationContext();
        this.category = category;
        this.sessionId = sessionId;
    }

    public final String getCategory() {
        return category;
    }

    public final String getSessionId() {
        return sessionId;
    }

    /** The session's binder, as the session provider hands it to Play services. */
    public final RemoteObject getWrapper() {
        return binder;
    }

    /** Starts the session with the route's extras. */
    public abstract void onStart(Bundle routeInfo);

    /** Resumes the session with the route's extras. */
    public abstract void onResumed(Bundle routeInfo);

    /** Ends the session; true stops casting on the receiver. */
    public abstract void setActive(boolean stopCasting);

    /** The time left in the session, in milliseconds. */
    public long getElapsedTime() {
        return 0L;
    }

    /** The session is about to start. */
    public void onEnded(Bundle routeInfo) {
    }

    /** The session is about to resume. */
    public void onResume(Bundle routeInfo) {
    }

    public final class SessionImpl extends SessionProxyStub implements RemoteObject {
        public final Session owner = Session.this;
    }
}
