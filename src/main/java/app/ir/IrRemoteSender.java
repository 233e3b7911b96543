/*
 * Sends Android key presses to a TV over one TLS socket held by a singleton. Every network step
 * runs on a single-thread executor, so a send queued after connect runs only once connect has
 * finished and sees its socket. connect also blocks its caller until the handshake completes. A
 * failed send closes and clears the socket, after which keys are dropped until connect runs again.
 */
package app.ir;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import app.tvremote.TrustAllManager;

/**
 * The Android TV remote (not infrared, despite the name): a TLS link to the TV's remote port that
 * carries Android key codes as remote key-inject messages, each a short press, framed by a
 * varint length.
 */
public final class IrRemoteSender {
    public static IrRemoteSender instance;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public SSLSocket socket;

    public static synchronized IrRemoteSender getInstance() {
        if (instance == null) {
            instance = new IrRemoteSender();
        }
        return instance;
    }

    /** Opens the link; throws when the TV can't be reached within 5 s. */
    public final void connect(final String address, final int port) throws Exception {
        // close runs first on the executor, so any earlier link is dropped before the new one. The
        // TLS socket wraps the plain one and closes it along with itself.
        executor.submit(() -> {
            close();
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(null, new TrustManager[]{new TrustAllManager()}, new SecureRandom());
            Socket plain = new Socket();
            plain.connect(new InetSocketAddress(address, port), 5000);
            SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(plain, address, port, true);
            secure.startHandshake();
            socket = secure;
            return null;
        }).get(5, TimeUnit.SECONDS);
    }

    public final void sendKeyCode(final int keyCode) {
        executor.execute(() -> {
            // With no link yet, or one dropped after an earlier failure, the key is silently
            // discarded.
            if (socket == null) {
                return;
            }
            try {
                // RemoteKeyInject: key code (field 1), direction SHORT (field 2 = 3)
                ByteArrayOutputStream inject = new ByteArrayOutputStream();
                // 0x08 and 0x10 are protobuf varint tags for fields 1 and 2. For key code 24 the
                // inject body is 08 18 10 03, four bytes.
                inject.write(0x08);
                varint(inject, keyCode);
                inject.write(0x10);
                inject.write(3);
                // RemoteMessage: remote_key_inject is field 10
                ByteArrayOutputStream message = new ByteArrayOutputStream();
                // 0x52 marks field 10 as length-delimited, so the message is 52 04 followed by
                // those four bytes. The frame then prefixes its length, 06, for seven bytes in
                // all.
                message.write(0x52);
                varint(message, inject.size());
                inject.writeTo(message);
                ByteArrayOutputStream frame = new ByteArrayOutputStream();
                varint(frame, message.size());
                message.writeTo(frame);
                OutputStream out = socket.getOutputStream();
                out.write(frame.toByteArray());
                out.flush();
            } catch (Exception e) {
                close();
            }
        });
    }

    public final void stop() {
        executor.execute(this::close);
    }

    /**
     * Seven bits per byte, lowest first, with the high bit set while more bytes follow. For
     * example, 300 becomes 0xAC 0x02.
     */
    private static void varint(ByteArrayOutputStream out, int value) {
        while ((value & ~0x7f) != 0) {
            out.write((value & 0x7f) | 0x80);
            value >>>= 7;
        }
        out.write(value);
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
