/*
 * One shared WebSocket listener and sender for the TV, holding its address, name, context and open
 * connection. sendMessage writes text only while the socket is open. sendKey wraps a key name in a
 * remote-control JSON command and sends it on a new thread. When the socket is closed, sendKey
 * starts a PairingThread with the saved address instead of sending. onTextMessage stores the token
 * from an "ms.channel.connect" event, so the next PairingThread connects with it.
 */
package app.tvremote;

import android.content.Context;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public final class TvRemote extends WebSocketAdapter {
    public static TvRemote instance;
    public boolean initialized = false;
    public String address;
    /**
     * PairingThread sets this field and DisconnectThread clears it.
     */
    public WebSocket connection;
    public Context context;
    public String name;
    /** The pairing thread that is opening the connection, so that only one opens it at a time. */
    public PairingThread pairing;

    public final void a() {
    }

    public final void b() {
    }

    public final void c() {
    }

    public final void d() {
    }

    public final void e() {
    }

    public final void f() {
    }

    public final void g() {
    }

    public final void h() {
    }

    public final void i() {
    }

    public final void j() {
    }

    public final void k() {
    }

    public final void l() {
    }

    public final void m() {
    }

    public final void n() {
    }

    public final void o() {
    }

    public final void onConnected() {
    }

    public final void p() {
    }

    public final void q() {
    }

    public final void r() {
    }

    public final void s() {
    }

    public final void t() {
    }

    public final void u() {
    }

    public final void v() {
    }

    public final void w() {
    }

    public final void x() {
    }

    public final void y() {
    }

    @Override
    public final void onTextMessage(WebSocket websocket, String str) throws JSONException {
        JSONObject jSONObject = new JSONObject(str);
        // getString throws JSONException when the "event" key is absent, and the method passes
        // that on to the socket library.
        if (jSONObject.getString("event").equals("ms.channel.connect")) {
            JSONObject jSONObject2 = jSONObject.getJSONObject("data");
            // Checking isNull skips connect events that carry no token or a JSON null, so a saved
            // token is not overwritten then.
            if (jSONObject2 != null && !jSONObject2.isNull("token")) {
                String string = jSONObject2.getString("token");
                Context context = this.context;
                LaunchCounter counter = LaunchCounter.getInstance(context);
                StringBuilder sb = new StringBuilder();
                // commit writes synchronously. The key "<name>_token" is the one PairingThread
                // reads.
                counter.preferences.edit().putString(sb.append(this.name).append("_token").toString(), string).commit();
            }
        }
    }

    /**
     * Created lazily on first use, and the same instance is returned after that.
     */
    public static TvRemote getInstance() {
        if (instance == null) {
            instance = new TvRemote();
        }
        return instance;
    }

    public final void sendMessage(String str) {
        if (this.connection != null && this.connection.isOpen()) {
            this.connection.sendText(str);
        }
    }

    /**
     * Each call starts its own thread, so two quick calls are not guaranteed to reach the socket
     * in the order they were made.
     */
    public final void sendKey(final String str) {
        new Thread() {
            @Override
            public final void run() {
                if (TvRemote.this.connection == null || !TvRemote.this.connection.isOpen()) {
                    // Not connected: reconnect with the last known TV instead of sending the key
                    if (TvRemote.this.context != null && TvRemote.this.address != null && TvRemote.this.address.length() > 0) {
                        TvRemote tvRemote = TvRemote.this;
                        Context savedContext = TvRemote.this.context;
                        String savedName = TvRemote.this.name;
                        String savedAddress = TvRemote.this.address;
                        tvRemote.address = savedAddress;
                        tvRemote.context = savedContext;
                        tvRemote.name = savedName;
                        // The requested key is not queued: after reconnecting, it has to be sent
                        // again.
                        new PairingThread(tvRemote, savedContext, savedName).start();
                        return;
                    }
                    return;
                }
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("method", "ms.remote.control");
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("Cmd", "Click");
                    jSONObject2.put("DataOfCmd", str);
                    jSONObject2.put("Option", "false");
                    jSONObject2.put("TypeOfRemote", "SendRemoteKey");
                    jSONObject.put("params", jSONObject2);
                    // sendMessage checks again that the socket is open, since it may have closed
                    // after the check at the top.
                    TvRemote.this.sendMessage(jSONObject.toString());
                } catch (JSONException e) {
                }
            }
        }.start();
    }
}
