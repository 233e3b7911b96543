// Stand-in for a Vidaa (Hisense) TV's MQTT broker on this machine (no TV can be had here), port
// 36669: it accepts the remote's connection and logs every key published to it.
package standin;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

final class VidaaTv {
    private VidaaTv() {
    }

    static void serve(String name, Socket socket) throws Exception {
        InputStream in = socket.getInputStream();
        OutputStream out = socket.getOutputStream();
        while (true) {
            int type = in.read();
            if (type < 0) {
                return;
            }
            int length = 0;
            for (int shift = 0; ; shift += 7) {
                int b = in.read();
                length |= (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    break;
                }
            }
            byte[] body = Peers.readFully(in, length);
            switch (type & 0xf0) {
                case 0x10:
                    TvLog.received(name, "Vidaa remote connected");
                    out.write(new byte[]{0x20, 2, 0, 0});
                    break;
                case 0x30:
                    int topic = ((body[0] & 0xff) << 8) | (body[1] & 0xff);
                    String key = new String(body, 2 + topic, body.length - 2 - topic, StandardCharsets.UTF_8);
                    TvLog.received(name, "Vidaa key " + key + " on " + new String(body, 2, topic, StandardCharsets.UTF_8));
                    break;
                case 0xc0:
                    out.write(new byte[]{(byte) 0xd0, 0});
                    break;
                default:
                    break;
            }
            out.flush();
        }
    }
}
