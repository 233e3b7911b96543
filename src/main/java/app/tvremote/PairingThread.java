/*
 * Opens the shared TvRemote WebSocket to the TV's remote-control channel on port 8002 over TLS. It
 * registers TvRemote as the socket's listener, so TvRemote handles the TV's replies. A token
 * stored under "<tvName>_token" in LaunchCounter preferences is added to the URL when present.
 * Only one instance runs the connection step at a time, guarded by the controller's monitor. Any
 * failure is printed, and the thread then ends.
 */
package app.tvremote;

import android.content.Context;
import android.os.StrictMode;
import android.util.Base64;

import com.neovisionaries.ws.client.WebSocketFactory;

import java.security.KeyManagementException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

public final class PairingThread extends Thread {
    public final TvRemote controller;
    public final Context context;
    public final String tvName;

    @Override
    public final void run() {
        // One pairing opens the socket at a time: a key pressed meanwhile starts no second one
        synchronized (this.controller) {
            // The check and the assignment happen under one lock, so two threads that start
            // together cannot both pass. The field keeps pointing at a finished thread, but
            // isAlive is then false, so a later run proceeds.
            if (this.controller.pairing != null && this.controller.pairing.isAlive()) {
                return;
            }
            this.controller.pairing = this;
        }
        try {
            WebSocketFactory client = new WebSocketFactory();
            // Timeout is in milliseconds, so a connect attempt gives up after 10 s.
            client.setConnectionTimeout(10000);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            try {
                sslContext.init(null, new TrustManager[]{new TrustAllManager()}, null);
                client.setSSLContext(sslContext);
                client.setVerifyHostname(false);
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                LaunchCounter counter = LaunchCounter.getInstance(this.context);
                // This key matches the one TvRemote.onTextMessage writes only when tvName equals
                // TvRemote.name.
                String sb = new StringBuilder(String.valueOf(this.tvName)).append("_token").toString();
                String str = "";
                // If preferences are null, the thread proceeds as if no token were stored.
                if (counter.preferences != null) {
                    str = counter.preferences.getString(sb, "");
                }
                StringBuilder append;
                // Without a stored token the TV asks the user to allow the connection
                if (str.length() == 0) {
                    append = new StringBuilder("https://").append(this.controller.address).append(":8002/api/v2/channels/samsung.remote.control?name=");
                    // The client name is Base64-encoded without line breaks so it fits in the
                    // query string; "TV Remote" becomes "VFYgUmVtb3Rl".
                    byte[] bytes = "TV Remote".getBytes("UTF-8");
                    this.controller.connection = client.createSocket(append.append(Base64.encodeToString(bytes, Base64.NO_WRAP)).toString());
                } else {
                    byte[] bytes = "TV Remote".getBytes("UTF-8");
                    this.controller.connection = client.createSocket("https://" + this.controller.address + ":8002/api/v2/channels/samsung.remote.control?name=" + Base64.encodeToString(bytes, Base64.NO_WRAP) + "&token=" + str);
                }
                // The listener is added before connect, so the first ms.channel.connect reply,
                // which carries the token, is not missed.
                this.controller.connection.addListener(this.controller);
                this.controller.connection.connect();
            } catch (KeyManagementException e) {
                // The outer catch catches this wrapped exception too and only prints it.
                throw new RuntimeException("Failed to initialize an SSLContext.", e);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public PairingThread(TvRemote tvRemote, Context context, String tvName) {
        this.controller = tvRemote;
        this.context = context;
        this.tvName = tvName;
    }
}
