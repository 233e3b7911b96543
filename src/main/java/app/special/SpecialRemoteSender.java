/*
 * Drives a TV remote with hand-built MQTT packets on a plain socket held by a singleton. connect
 * and send share one single-thread executor, so a send queued after connect runs once the
 * handshake has settled. The listener hears on the main thread, and only after the broker accepts.
 * Any failure closes and clears the socket, and sends are then dropped until connect is called
 * again.
 */
package app.special;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The Vidaa (Hisense) remote: an MQTT link to the TV's broker on port 36669; each key is published
 * to the TV's send-key topic. The listener hears on the main thread once the TV has accepted the
 * link.
 */
public final class SpecialRemoteSender {
    public static SpecialRemoteSender instance;
    public static final String TOPIC = "/remoteapp/tv/remote_service/TVRemote$normal/actions/sendkey";
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public Listener listener;
    public Socket socket;

    public interface Listener {
        default void onConnected() {
        }
    }

    public static synchronized SpecialRemoteSender getInstance() {
        if (instance == null) {
            instance = new SpecialRemoteSender();
        }
        return instance;
    }

    public final void connect(final String address) {
        executor.execute(() -> {
            // Dropping the earlier link first keeps at most one socket open.
            close();
            try {
                Socket link = new Socket();
                link.connect(new InetSocketAddress(address, 36669), 5000);
                // CONNECT: protocol MQTT 4, user name and password flags, keep-alive 60 s
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                string(body, "MQTT");
                body.write(new byte[]{4, (byte) 0xC2, 0, 60});
                string(body, "TVRemote");
                string(body, "hisenseservice");
                string(body, "multimqttservice");
                packet(link.getOutputStream(), 0x10, body);
                InputStream in = link.getInputStream();
                // The CONNACK is four bytes. The loop keeps reading because one read may return
                // fewer, and end of stream before four bytes fails the connect.
                byte[] ack = new byte[4];
                int read = 0;
                while (read < 4) {
                    int n = in.read(ack, read, 4 - read);
                    if (n < 0) {
                        throw new java.io.EOFException();
                    }
                    read += n;
                }
                // Byte 0 must be the CONNACK type 0x20 and byte 3, the return code, must be 0.
                // Anything else closes the link without telling the listener.
                if (ack[0] != 0x20 || ack[3] != 0) {
                    link.close();
                    return;
                }
                socket = link;
                // The listener field is read when the posted task runs, so a listener set before
                // then is still told.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (listener != null) {
                        listener.onConnected();
                    }
                });
            } catch (Exception e) {
                close();
            }
        });
    }

    /** Publishes one key, such as KEY_POWER. */
    public final void send(final String key) {
        executor.execute(() -> {
            if (socket == null) {
                return;
            }
            try {
                // Type 0x30 is a QoS 0 PUBLISH, so the body is the length-prefixed topic followed
                // by the raw key bytes, with no packet identifier.
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                string(body, TOPIC);
                body.write(key.getBytes(StandardCharsets.UTF_8));
                packet(socket.getOutputStream(), 0x30, body);
            } catch (Exception e) {
                close();
            }
        });
    }

    /**
     * An MQTT string is a two-byte big-endian length followed by the UTF-8 bytes, so "MQTT"
     * becomes 00 04 4D 51 54 54.
     */
    private static void string(ByteArrayOutputStream out, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        out.write(bytes.length >> 8);
        out.write(bytes.length & 0xff);
        out.write(bytes, 0, bytes.length);
    }

    /**
     * The fixed header is the type byte, then the remaining length in seven-bit groups, lowest
     * first, with 0x80 on all but the last. For example, a 200-byte body gives C8 01.
     */
    private static void packet(OutputStream out, int type, ByteArrayOutputStream body) throws Exception {
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        packet.write(type);
        int length = body.size();
        do {
            int digit = length % 128;
            length /= 128;
            packet.write(length > 0 ? digit | 0x80 : digit);
        } while (length > 0);
        body.writeTo(packet);
        out.write(packet.toByteArray());
        out.flush();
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
