/*
 * Keeps one shared remote whose socket work runs in submission order on a single background
 * thread. connect records the address and queues an open. sendKey reopens the link when it is
 * missing or closed, then writes the key. disconnect queues a close. Any failure closes the
 * socket, so the next key starts a new link.
 */
package app.tvremote;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The remote of Samsung TVs before 2016 (series A to F): a TCP link to port 55000 that first
 * names this remote, then carries each key as a base64 string in a small length-prefixed packet.
 */
public final class LegacyRemote {
    public static LegacyRemote instance;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public String address;
    public Socket socket;

    public static synchronized LegacyRemote getInstance() {
        if (instance == null) {
            instance = new LegacyRemote();
        }
        return instance;
    }

    public final void connect(String address) {
        this.address = address;
        executor.execute(this::open);
    }

    public final void sendKey(String key) {
        executor.execute(() -> {
            try {
                if (socket == null || socket.isClosed()) {
                    open();
                }
                if (socket != null) {
                    ByteArrayOutputStream payload = new ByteArrayOutputStream();
                    // Each key payload is three zero bytes followed by the base64 key as one
                    // field. For example, a 9-byte key name encodes to 12 base64 bytes, giving a
                    // payload of 3 + 2 + 12 = 17 bytes.
                    payload.write(new byte[]{0, 0, 0});
                    field(payload, Base64.encode(key.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
                    send(payload.toByteArray());
                }
            } catch (Exception e) {
                // Drops the broken socket so that the next sendKey opens a new one.
                close();
            }
        });
    }

    public final void disconnect() {
        executor.execute(this::close);
    }

    private void open() {
        // Closes any earlier link first, so a repeated connect replaces that link.
        close();
        if (address == null) {
            return;
        }
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(address, 55000), 5000);
            // Names this remote: its address, id and name, each base64-encoded
            ByteArrayOutputStream payload = new ByteArrayOutputStream();
            payload.write(new byte[]{0x64, 0});
            // The local address is read after connect, so it is the interface address this link
            // uses.
            for (String value : new String[]{socket.getLocalAddress().getHostAddress(), "tv-remote", "TV Remote"}) {
                field(payload, Base64.encode(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
            }
            send(payload.toByteArray());
        } catch (Exception e) {
            close();
        }
    }

    private void send(byte[] payload) throws Exception {
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        // The packet is a zero byte, an empty field, then the payload field. The 17-byte key
        // payload above goes out as 1 + 2 + 2 + 17 = 22 bytes.
        packet.write(0);
        field(packet, new byte[0]);
        field(packet, payload);
        OutputStream out = socket.getOutputStream();
        out.write(packet.toByteArray());
        out.flush();
    }

    private static void field(ByteArrayOutputStream out, byte[] value) {
        // The length takes two bytes, low byte first, because each write keeps only the low 8
        // bits. Lengths up to 65535 encode whole.
        out.write(value.length & 0xff);
        out.write(value.length >> 8);
        out.write(value, 0, value.length);
    }

    private void close() {
        if (socket != null) {
            try {
                socket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            socket = null;
        }
    }
}
