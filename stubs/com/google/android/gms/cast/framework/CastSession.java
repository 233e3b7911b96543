// Stand-in for the cast framework's CastSession (play-services-cast-framework is not served): a
// session with a cast device. Started with the route's CastDevice, it connects its cast client;
// Play services' session manager then launches, joins or stops the receiver application through
// its connection controller (CastSession.Callbacks), and once the application runs, its
// RemoteMediaClient controls the receiver's media.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import app.cast.media.CastConnection;
import app.cast.media.ConnectionCallback;
import app.cast.media.LaunchOptions;
import cast.media.RemoteMediaClient;
import cast.session.ConnectionControllerStub;
import castapi.SessionApiImpl;
import internal.ClientHolder;
import mediachannel.MediaChannel;

public class CastSession extends Session {
    public static final String EXTRA_CAST_DEVICE = "com.google.android.gms.cast.EXTRA_CAST_DEVICE";

    /**
     * These fields are public in this stub, while the real CastSession keeps its state private and
     * exposes the device and media client only through getters.
     */
    public final CastOptions options;
    public final Callbacks callbacks = new Callbacks();
    public ClientHolder client;
    public CastDevice castDevice;
    public int connectionState;
    RemoteMediaClient remoteMediaClient;

    public CastSession(Context context, String category, String sessionId, CastOptions options) {
        super(context, category, sessionId);
        this.options = options;
    }

    public CastDevice getCastDevice() {
        return castDevice;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }

    @Override
    public void onStart(Bundle routeInfo) {
        connect(routeInfo);
    }

    @Override
    public void onResumed(Bundle routeInfo) {
        connect(routeInfo);
    }

    @Override
    public void setActive(boolean stopCasting) {
        if (client == null) {
            return;
        }
        CastConnection connection = client.apiClient;
        if (stopCasting && connection.sessionId != null) {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.cast.framework.ICastConnectionController");
            data.writeString(connection.sessionId);
            transactController(3, data);
        }
        if (remoteMediaClient != null) {
            remoteMediaClient.setSession(null);
        }
        connection.disconnect();
        client = null;
    }

    void connect(Bundle routeInfo) {
        routeInfo.setClassLoader(CastDevice.class.getClassLoader());
        castDevice = routeInfo.getParcelable(EXTRA_CAST_DEVICE);
        CastConnection connection = new CastConnection(context, new Cast.CastOptions(castDevice, new Cast.Listener(), null));
        client = new ClientHolder(connection);
        connection.callbacks.add(new ConnectionCallback() {
            @Override
            public void onConnected() {
                launch(connection);
            }

            @Override
            public void onConnectionFailed(int statusCode) {
                // A failed or dropped connection is only recorded here; the real session reports
                // it to the session manager, so its listeners learn that the session failed to
                // start or ended.
                connectionState = statusCode;
            }

            @Override
            public void onDisconnected(int statusCode) {
                connectionState = statusCode;
            }

            @Override
            public void onStateChanged(int cause) {
                connectionState = cause;
            }
        });
        connection.connect();
    }

    /** Asks the connection controller to launch the receiver application, then attaches media. */
    void launch(CastConnection connection) {
        LaunchOptions launchOptions = options.getLaunchOptions() != null ? options.getLaunchOptions() : new LaunchOptions();
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.cast.framework.ICastConnectionController");
        data.writeString(options.getReceiverApplicationId());
        data.writeInt(1);
        launchOptions.writeToParcel(data, 0);
        data.setDataPosition(0);
        transactController(2, data);
        // Unlike the real session, which creates its RemoteMediaClient only after the receiver
        // application connects, this stub creates it right after sending the launch request,
        // without waiting for the result.
        remoteMediaClient = new RemoteMediaClient(new MediaChannel());
        remoteMediaClient.setSession(new SessionApiImpl(connection));
    }

    void transactController(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            data.setDataPosition(0);
            callbacks.transact(code, data, reply, 0);
        } catch (RemoteException e) {
            Log.w("CastSession", "connection controller call " + code + " failed", e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    public static void setConnectionState(CastSession session, int state) {
        session.connectionState = state;
    }

    public final class Callbacks extends ConnectionControllerStub {
        public final CastSession owner = CastSession.this;
    }

    /** Logs a failed receiver-application call. */
    public final class ErrorCallback implements ResultCallback<Status> {
        public final String method;

        public ErrorCallback(String method) {
            this.method = method;
        }

        @Override
        public void onResult(Status status) {
            if (!status.isSuccess()) {
                Log.w("CastSession", method + " failed: " + status.getStatusCode());
            } else if ("launchApplication".equals(method) || "joinApplication".equals(method)) {
                remoteMediaClient.launchSession();
            }
        }
    }
}
