package app.tasks;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.tananaev.adblib.AdbConnection;
import com.tananaev.adblib.AdbCrypto;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;

import app.tvremote.AdbCommandSender;
import app.tvremote.DeviceManager;

/**
 * Opens the ADB link to the connected Fire TV (port 5555) with the key pair in the app's files,
 * and hands it to AdbCommandSender. The first time, the TV asks its viewer to allow the phone, and
 * the task waits for that. The callback hears whether the link is up.
 */
public final class ConnectionTask extends AsyncTask<Activity, Void, Boolean> {
    public Context context;
    public Callback callback;
    public AdbConnection connection;

    public interface Callback {
        void onConnected();

        void onConnectionFailed();
    }

    public ConnectionTask(Context context, Callback callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    @Override
    protected final Boolean doInBackground(Activity... activities) {
        Context context = this.context;
        if (context == null || DeviceManager.getInstance().device == null) {
            return false;
        }
        try {
            File filesDir = context.getFilesDir();
            AdbCrypto crypto = AdbCrypto.loadAdbKeyPair(AdbCommandSender.BASE64, new File(filesDir, "private.key"),
                    new File(filesDir, "public.key"));
            Socket socket = new Socket();
            socket.connect(new InetSocketAddress(DeviceManager.getInstance().device.getIpAddress(), 5555), 5000);
            AdbConnection adb = AdbConnection.create(socket, crypto);
            connection = adb;
            adb.connect();
            if (isCancelled()) {
                return false;
            }
            AdbCommandSender.getInstance(context).connection = adb;
            connection = null;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected final void onPostExecute(Boolean connected) {
        if (callback == null) {
            return;
        }
        if (connected) {
            callback.onConnected();
        } else {
            callback.onConnectionFailed();
        }
    }

    /** Forgets the caller and closes a link that was not handed over. */
    public final void release() {
        callback = null;
        context = null;
        AdbConnection unfinished = connection;
        connection = null;
        if (unfinished != null) {
            try {
                unfinished.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
