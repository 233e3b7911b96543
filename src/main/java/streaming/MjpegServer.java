package streaming;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The MJPEG mode's HTTP server on port 8080. It starts accepting as soon as it is built; each
 * connection gets a thread of its own, which hands the request to the handler registered under the
 * path's name ("stream.mjpeg", "viewStream").
 */
public final class MjpegServer {
    public static final int PORT = 8080;
    public final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    /** Every connection's thread; the owner interrupts and joins them holding this list's lock. */
    public final LinkedList<Thread> handlerThreads = new LinkedList<>();
    public final ServerSocket serverSocket;
    public final Thread serverThread;

    public MjpegServer() throws IOException {
        serverSocket = new ServerSocket(PORT);
        serverThread = new Thread(this::accept, "MjpegServer");
        serverThread.setDaemon(true);
        serverThread.start();
    }

    private void accept() {
        try {
            while (true) {
                Socket socket = serverSocket.accept();
                Thread thread = new Thread(() -> answer(socket), "MjpegClient");
                thread.setDaemon(true);
                synchronized (handlerThreads) {
                    handlerThreads.add(thread);
                }
                thread.start();
            }
        } catch (IOException closed) {
            // The owner closed the socket.
        }
    }

    private void answer(Socket socket) {
        try (Socket client = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.US_ASCII));
            // "GET /stream.mjpeg HTTP/1.1"
            String[] request = String.valueOf(in.readLine()).split(" ");
            String name = request.length > 1 ? request[1].substring(request[1].lastIndexOf('/') + 1) : "";
            Handler handler = handlers.get(name);
            OutputStream out = client.getOutputStream();
            if (handler == null) {
                out.write("HTTP/1.0 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            } else {
                handler.handle(out);
            }
            out.flush();
        } catch (IOException gone) {
            // The client went away.
        }
    }

    /** Writes a whole HTTP response, status line included. */
    public interface Handler {
        void handle(OutputStream out) throws IOException;
    }
}
