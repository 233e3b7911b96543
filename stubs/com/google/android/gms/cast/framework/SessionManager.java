// Stand-in for the cast framework's SessionManager (play-services-cast-framework is not served):
// the app's side of Play services' session manager binder. It registers the cast sender
// analytics listener, as the framework does, and ends the current session.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import cast.session.ListenerWrapper;
import cast.session.SessionHolder;
import cast.session.SessionManagerProxy;
import internal.AnalyticsTracker;
import remote.LocalObject;
import tracking.SessionHolderImpl;

public class SessionManager {
    final SessionManagerProxy remote;
    public final AnalyticsTracker tracker;

    public SessionManager(Context context, IBinder remote) throws RemoteException {
        this.remote = new SessionManagerProxy(remote);
        tracker = new AnalyticsTracker(context.getSharedPreferences(
                context.getPackageName() + ".client_cast_analytics_data", Context.MODE_PRIVATE),
                new Handler(Looper.getMainLooper()));
        addSessionManagerListener(new SessionHolderImpl(tracker), CastSession.class);
    }

    public <T extends Session> void addSessionManagerListener(SessionHolder<T> listener, Class<T> sessionClass)
            throws RemoteException {
        remote.addListener(new ListenerWrapper<>(listener, sessionClass));
    }

    public Session getCurrentSession() throws RemoteException {
        return LocalObject.unwrap(remote.getCurrentSession());
    }

    public void endCurrentSession(boolean stopCasting) throws RemoteException {
        remote.setAutoResume(stopCasting);
    }
}
