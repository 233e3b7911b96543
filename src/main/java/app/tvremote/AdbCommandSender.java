package app.tvremote;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.tananaev.adblib.AdbBase64;
import com.tananaev.adblib.AdbConnection;
import com.tananaev.adblib.AdbStream;

import java.nio.charset.StandardCharsets;

/**
 * The Fire TV's ADB link: ConnectionTask opens {@link #connection}; commands are written, one line
 * each, to a shell on the TV, and the shell's output is read back. Output of a
 * "pm list packages" command goes out as the APPS_LIST broadcast, its lines in the "apps" extra.
 */
public final class AdbCommandSender {
    public static AdbCommandSender instance;
    /** Encodes the ADB public key, as the key files and the TV expect. */
    public static final AdbBase64 BASE64 = data -> Base64.encodeToString(data, Base64.NO_WRAP);
    public final Context context;
    public volatile AdbConnection connection;
    public AdbStream shell;
    /** The link the shell was opened on; a new link gets a new shell. */
    public AdbConnection shellConnection;
    public final StringBuilder packages = new StringBuilder();
    public volatile boolean listingPackages;

    private AdbCommandSender(Context context) {
        this.context = context;
    }

    public static synchronized AdbCommandSender getInstance(Context context) {
        if (instance == null) {
            instance = new AdbCommandSender(context.getApplicationContext());
        }
        return instance;
    }

    /** The same sender as getInstance. */
    public static AdbCommandSender from(Context context) {
        return getInstance(context);
    }

    /** Runs one shell command line on the TV; the shell runs a line only once it ends. */
    public final void sendCommand(String command) {
        final String line = command.endsWith("\n") ? command : command + "\n";
        new Thread(() -> {
            try {
                AdbStream stream = openShell();
                if (stream == null) {
                    return;
                }
                if (line.startsWith("pm list packages")) {
                    synchronized (packages) {
                        packages.setLength(0);
                        listingPackages = true;
                    }
                }
                stream.write(line.getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    private synchronized AdbStream openShell() throws Exception {
        AdbConnection current = connection;
        if (current == null) {
            return null;
        }
        if (shell == null || shell.isClosed() || shellConnection != current) {
            final AdbStream stream = current.open("shell:");
            shell = stream;
            shellConnection = current;
            Thread reader = new Thread(() -> read(stream), "adb-shell");
            reader.setDaemon(true);
            reader.start();
        }
        return shell;
    }

    private void read(AdbStream stream) {
        try {
            while (!stream.isClosed()) {
                String output = new String(stream.read(), StandardCharsets.UTF_8);
                if (!listingPackages) {
                    continue;
                }
                String apps;
                synchronized (packages) {
                    for (String line : output.split("\n")) {
                        if (line.trim().startsWith("package:")) {
                            packages.append(line.trim()).append('\n');
                        }
                    }
                    apps = packages.toString();
                }
                if (!apps.isEmpty()) {
                    Intent intent = new Intent("APPS_LIST");
                    intent.setPackage(context.getPackageName());
                    intent.putExtra("apps", apps);
                    context.sendBroadcast(intent);
                }
            }
        } catch (Exception e) {
            // The link was closed
        }
    }
}
