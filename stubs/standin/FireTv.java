// Stand-in for a Fire TV's ADB daemon on this machine (no TV can be had here), port 5555. It asks
// the app to authenticate, lets the app's key in as a viewer allowing it on the TV would, opens
// shells and runs the lines written to them as a Fire TV would answer them: "pm list packages -3"
// lists the apps installed on this stand-in; every line is logged.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class FireTv implements Peers.Session {
    static final int CNXN = 0x4e584e43;
    static final int AUTH = 0x48545541;
    static final int OPEN = 0x4e45504f;
    static final int OKAY = 0x59414b4f;
    static final int CLSE = 0x45534c43;
    static final int WRTE = 0x45545257;
    /** Third-party packages installed on this stand-in. */
    static final String[] PACKAGES = {"com.netflix.ninja", "com.esaba.downloader", "org.videolan.vlc", "com.spotify.tv.android"};
    private final String name;

    FireTv(String name) {
        this.name = name;
    }

    @Override
    public void serve(Socket socket) throws Exception {
        InputStream in = socket.getInputStream();
        OutputStream out = socket.getOutputStream();
        Map<Integer, StringBuilder> shells = new HashMap<>();
        int nextId = 1;
        while (true) {
            ByteBuffer header = ByteBuffer.wrap(Peers.readFully(in, 24)).order(ByteOrder.LITTLE_ENDIAN);
            int command = header.getInt();
            int arg0 = header.getInt();
            int arg1 = header.getInt();
            byte[] data = Peers.readFully(in, header.getInt());
            if (command == CNXN) {
                // The TV asks the phone to prove its key
                send(out, AUTH, 1, 0, new byte[20]);
            } else if (command == AUTH) {
                TvLog.received(name, arg0 == 3 ? "ADB key of the phone allowed on the TV" : "ADB signed token");
                send(out, CNXN, 0x01000000, 4096, "device::ro.product.name=stand-in;\0".getBytes(StandardCharsets.UTF_8));
            } else if (command == OPEN) {
                int id = nextId++;
                shells.put(id, new StringBuilder());
                TvLog.received(name, "ADB open " + new String(data, StandardCharsets.UTF_8).trim());
                // A TV answers over the network; adblib's open() only starts waiting for this
                // OKAY after it has sent OPEN, and an answer that comes sooner is lost.
                Thread.sleep(100);
                send(out, OKAY, id, arg0, new byte[0]);
            } else if (command == WRTE) {
                send(out, OKAY, arg1, arg0, new byte[0]);
                StringBuilder shell = shells.get(arg1);
                if (shell == null) {
                    continue;
                }
                shell.append(new String(data, StandardCharsets.UTF_8));
                int end;
                while ((end = shell.indexOf("\n")) >= 0) {
                    String line = shell.substring(0, end).trim();
                    shell.delete(0, end + 1);
                    TvLog.received(name, "ADB shell: " + line);
                    String output = run(line);
                    if (!output.isEmpty()) {
                        send(out, WRTE, arg1, arg0, output.getBytes(StandardCharsets.UTF_8));
                    }
                }
            } else if (command == CLSE) {
                shells.remove(arg1);
                send(out, CLSE, arg1, arg0, new byte[0]);
            }
        }
    }

    private static String run(String line) {
        if (line.startsWith("pm list packages")) {
            StringBuilder list = new StringBuilder();
            for (String pkg : PACKAGES) {
                list.append("package:").append(pkg).append('\n');
            }
            return list.toString();
        }
        if (line.startsWith("am start")) {
            return "Starting: Intent { act=android.intent.action.VIEW }\n";
        }
        return "";
    }

    private static synchronized void send(OutputStream out, int command, int arg0, int arg1, byte[] data) throws Exception {
        int check = 0;
        for (byte b : data) {
            check += b & 0xff;
        }
        ByteBuffer header = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
        header.putInt(command).putInt(arg0).putInt(arg1).putInt(data.length).putInt(check).putInt(~command);
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        message.write(header.array(), 0, 24);
        message.write(data, 0, data.length);
        out.write(message.toByteArray());
        out.flush();
    }
}
