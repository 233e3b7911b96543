package app.tvremote;

import android.content.Context;

import hf.e0;
import hf.i0_2;
import hf.k0_2;
import hf.m_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class TvRemote implements k0_2 {
    public static TvRemote instance;
    public boolean initialized = false;
    public String address;
    public e0 connection;
    public Context context;
    public String name;

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d() {
    }

    @Override
    public final void e() {
    }

    @Override
    public final void f() {
    }

    @Override
    public final void g() {
    }

    @Override
    public final void h() {
    }

    @Override
    public final void i() {
    }

    @Override
    public final void j() {
    }

    @Override
    public final void k() {
    }

    @Override
    public final void l() {
    }

    @Override
    public final void m() {
    }

    @Override
    public final void n() {
    }

    @Override
    public final void o() {
    }

    @Override
    public final void onConnected() {
    }

    @Override
    public final void p() {
    }

    @Override
    public final void q() {
    }

    @Override
    public final void r() {
    }

    @Override
    public final void s() {
    }

    @Override
    public final void t() {
    }

    @Override
    public final void u() {
    }

    @Override
    public final void v() {
    }

    @Override
    public final void w() {
    }

    @Override
    public final void x() {
    }

    @Override
    public final void y() {
    }

    @Override
    public final void z(String str) throws JSONException {
        JSONObject jSONObject = new JSONObject(str);
        if (jSONObject.getString("event").equals("ms.channel.connect")) {
            JSONObject jSONObject2 = jSONObject.getJSONObject("data");
            if (jSONObject2 != null && !jSONObject2.isNull("token")) {
                String string = jSONObject2.getString("token");
                Context context = this.context;
                LaunchCounter counter = LaunchCounter.getInstance(context);
                StringBuilder sb = new StringBuilder();
                counter.preferences.edit().putString(d2.c_2.f(sb, this.name, "_token"), string).commit();
            }
        }
    }

    public static TvRemote getInstance() {
        if (instance == null) {
            instance = new TvRemote();
        }
        return instance;
    }

    public final void sendMessage(String str) {
        if (this.connection != null && this.connection.d()) {
            e0 socket = this.connection;
            i0_2 frame = new i0_2();
            frame.a = true;
            frame.e = 1;
            if (str == null || str.length() == 0) {
                frame.i(null);
            } else {
                frame.i(m_2.a(str));
            }
            socket.e(frame);
        }
    }

    public final void sendKey(final String str) {
        new Thread() {
            @Override
            public final void run() {
                if (TvRemote.this.connection == null || !TvRemote.this.connection.d()) {
                    // Not connected: reconnect with the last known TV instead of sending the key
                    if (TvRemote.this.context != null && TvRemote.this.address != null && TvRemote.this.address.length() > 0) {
                        TvRemote tvRemote = TvRemote.this;
                        Context savedContext = TvRemote.this.context;
                        String savedName = TvRemote.this.name;
                        String savedAddress = TvRemote.this.address;
                        tvRemote.address = savedAddress;
                        tvRemote.context = savedContext;
                        tvRemote.name = savedName;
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
                    TvRemote.this.sendMessage(jSONObject.toString());
                } catch (JSONException e) {
                }
            }
        }.start();
    }
}
