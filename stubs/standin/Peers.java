// The stand-in TVs' protocol peers on this machine (no TV can be had here). Each TV of the
// setting (see Tvs) that is found gets the peer for the protocol the app's own code speaks to
// that kind of TV, listening at the TV's address; each peer logs what it receives (TvLog) and
// answers what the app reads.
package standin;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashSet;
import java.util.Set;

final class Peers {
    private static final Set<String> RUNNING = new HashSet<>();

    private Peers() {
    }

    interface Session {
        void serve(Socket socket) throws Exception;
    }

    static void startFor(ConnectableDevice device, String description) {
        String services = String.valueOf(device.getConnectedServiceNames()).toLowerCase();
        String maker = String.valueOf(device.getManufacturer()).toLowerCase();
        String name = device.getFriendlyName();
        String ip = device.getIpAddress();
        if (services.contains("roku")) {
            RokuTv.start(name, ip);
        }
        if (services.contains("firetv")) {
            listen(ip, 5555, null, new FireTv(name));
        }
        if (maker.contains("samsung")) {
            listen(ip, 8002, Tls.context(), socket -> SamsungTv.serveWebSocket(name, socket));
            listen(ip, 55000, null, socket -> SamsungTv.serveLegacy(name, socket));
        }
        if (services.contains("androidtv")) {
            DeviceService service = device.getServiceByName(services.contains("androidtv2") ? "AndroidTV2" : "AndroidTV");
            int port = service != null && service.getServiceDescription().getPort() > 0 ? service.getServiceDescription().getPort() : 6466;
            listen(ip, port, Tls.context(), socket -> AndroidTv.serve(name, socket));
        }
        if (description != null && description.contains("vidaa_support=1")) {
            listen(ip, 36669, null, socket -> VidaaTv.serve(name, socket));
        }
    }

    /** Accepts connections at ip:port (over TLS when a context is given), each on its own thread. */
    static synchronized void listen(String ip, int port, javax.net.ssl.SSLContext tls, Session session) {
        if (!RUNNING.add(ip + ":" + port)) {
            return;
        }
        try {
            InetAddress address = InetAddress.getByName(ip);
            ServerSocket server = tls != null ? tls.getServerSocketFactory().createServerSocket(port, 50, address)
                    : new ServerSocket(port, 50, address);
            Thread acceptor = new Thread(() -> {
                while (true) {
                    try {
                        Socket socket = server.accept();
                        Thread worker = new Thread(() -> {
                            try (Socket s = socket) {
                                session.serve(s);
                            } catch (Exception e) {
                                // The app closed the link
                            }
                        }, "tv-peer-" + port);
                        worker.setDaemon(true);
                        worker.start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }, "tv-peer-" + ip + ":" + port);
            acceptor.setDaemon(true);
            acceptor.start();
        } catch (Exception e) {
            System.out.println("TV stand-in: can't listen at " + ip + ":" + port + ": " + e);
        }
    }

    static byte[] readFully(InputStream in, int length) throws IOException {
        byte[] data = new byte[length];
        int read = 0;
        while (read < length) {
            int n = in.read(data, read, length - read);
            if (n < 0) {
                throw new IOException("closed");
            }
            read += n;
        }
        return data;
    }
}
