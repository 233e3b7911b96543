package app.tvremote;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The Roku session: commands added to {@link #commands} are posted in order, one at a time, to
 * the Roku's control port (8060) at the set address. A request that fails sends the
 * ROKU_NETWORK_ERROR broadcast, which takes the user back to the search.
 */
public final class DeviceSessionManager {
    public static DeviceSessionManager instance;
    public final Context context;
    public final OkHttpClient client = new OkHttpClient();
    public volatile String ipAddress;
    public Thread worker;
    public final ArrayList<RokuKeyCommand> commands = new ArrayList<RokuKeyCommand>() {
        @Override
        public synchronized boolean add(RokuKeyCommand command) {
            boolean added = super.add(command);
            notifyAll();
            return added;
        }
    };

    private DeviceSessionManager(Context context) {
        this.context = context;
    }

    public static synchronized DeviceSessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceSessionManager(context.getApplicationContext());
        }
        return instance;
    }

    public final synchronized void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
        if (worker == null) {
            worker = new Thread(this::drain, "roku-session");
            worker.setDaemon(true);
            worker.start();
        }
    }

    /** The same session as getInstance. */
    public static DeviceSessionManager from(Context context) {
        return getInstance(context);
    }

    /** Ends the session as stop() does. */
    public final void clear() {
        stop();
    }

    /** Ends the session: pending commands are dropped and the worker stops. */
    public final synchronized void stop() {
        synchronized (commands) {
            commands.clear();
        }
        if (worker != null) {
            worker.interrupt();
            worker = null;
        }
        ipAddress = null;
    }

    private void drain() {
        try {
            while (true) {
                RokuKeyCommand command;
                synchronized (commands) {
                    while (commands.isEmpty()) {
                        commands.wait();
                    }
                    command = commands.remove(0);
                }
                Request request = new Request.Builder().url("http://" + ipAddress + ":8060/" + command.path())
                        .post(RequestBody.create(null, new byte[0])).build();
                try (Response response = client.newCall(request).execute()) {
                    response.body().close();
                } catch (IOException e) {
                    Intent error = new Intent("ROKU_NETWORK_ERROR");
                    error.setPackage(context.getPackageName());
                    context.sendBroadcast(error);
                }
            }
        } catch (InterruptedException e) {
            // stop() ends the session
        }
    }
}
