// Stand-in for an Android TV's remote service on this machine (no TV can be had here): it takes
// the remote's TLS link and logs the key of each key-inject message it receives.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

final class AndroidTv {
    private AndroidTv() {
    }

    static void serve(String name, Socket socket) throws Exception {
        InputStream in = socket.getInputStream();
        TvLog.received(name, "Android TV remote connected");
        while (true) {
            byte[] message = Peers.readFully(in, varint(in));
            // RemoteMessage field 10 (remote_key_inject) holding field 1 (key code)
            if (message.length > 3 && message[0] == 0x52 && message[2] == 0x08) {
                int code = 0;
                for (int i = 3, shift = 0; i < message.length; i++, shift += 7) {
                    code |= (message[i] & 0x7f) << shift;
                    if ((message[i] & 0x80) == 0) {
                        break;
                    }
                }
                TvLog.received(name, "Android TV key " + code);
            }
        }
    }

    private static int varint(InputStream in) throws IOException {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            int b = in.read();
            if (b < 0) {
                throw new IOException("closed");
            }
            value |= (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
    }
}
