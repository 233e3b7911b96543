// Stand-in for a Roku TV's external control protocol on this machine (no TV can be had here): an
// HTTP server at the TV's address, port 8060. It lists the channels installed on this stand-in at
// query/apps, serves each channel's icon, and logs every key press, key down, key up and channel
// launch it receives.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;

final class RokuTv {
    private static final Set<String> RUNNING = new HashSet<>();
    /** Channel id and name of the channels installed on this stand-in. */
    static final String[][] CHANNELS = {{"12", "Netflix"}, {"837", "YouTube"}, {"13", "Prime Video"}, {"2285", "Hulu"}, {"151908", "The Roku Channel"}};
    private static final byte[] ICON = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAABAAAAAMCAIAAADkharWAAAAFUlEQVR4nGPIkp5FEmIY1TCqATsCACBF10EHXgiYAAAAAElFTkSuQmCC");

    private RokuTv() {
    }

    static synchronized void start(String name, String ip) {
        if (!RUNNING.add(ip)) {
            return;
        }
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(ip), 8060), 50);
            server.createContext("/", exchange -> handle(name, exchange));
            server.start();
        } catch (IOException e) {
            System.out.println("TV stand-in: can't listen at " + ip + ":8060: " + e);
        }
    }

    private static void handle(String name, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        byte[] body = new byte[0];
        int status = 200;
        String type = "text/plain";
        if (method.equals("GET") && path.equals("/query/apps")) {
            StringBuilder apps = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<apps>\n");
            for (String[] channel : CHANNELS) {
                apps.append("<app id=\"").append(channel[0]).append("\" type=\"appl\" version=\"1.0.0\">").append(channel[1]).append("</app>\n");
            }
            body = apps.append("</apps>\n").toString().getBytes(StandardCharsets.UTF_8);
            type = "text/xml; charset=utf-8";
            TvLog.received(name, "Roku GET " + path);
        } else if (method.equals("GET") && path.startsWith("/query/icon/")) {
            body = ICON;
            type = "image/png";
        } else if (method.equals("POST") && path.matches("/(keypress|keydown|keyup|launch)/.+")) {
            TvLog.received(name, "Roku POST " + path);
        } else {
            status = 404;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
