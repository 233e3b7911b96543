package app.tvremote;

import android.content.Context;
import android.os.StrictMode;
import android.util.Base64;

import hf.h0_2;
import hf.l_2;

import java.security.KeyManagementException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

public final class PairingThread extends Thread {
    public final TvRemote controller;
    public final Context context;
    public final String tvName;

    @Override
    public final void run() {
        try {
            h0_2 client = new h0_2();
            client.c = 10000;
            SSLContext sslContext = SSLContext.getInstance("TLS");
            try {
                sslContext.init(null, new TrustManager[]{new TrustAllManager()}, null);
                client.a.c = sslContext;
                client.d = false;
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                LaunchCounter counter = LaunchCounter.getInstance(this.context);
                String sb = new StringBuilder(String.valueOf(this.tvName)).append("_token").toString();
                String str = "";
                if (counter.preferences != null) {
                    str = counter.preferences.getString(sb, "");
                }
                StringBuilder append;
                // Without a stored token the TV asks the user to allow the connection
                if (str.length() == 0) {
                    append = new StringBuilder("https://").append(this.controller.address).append(":8002/api/v2/channels/samsung.remote.control?name=");
                    byte[] bytes = "TV Remote".getBytes("UTF-8");
                    this.controller.connection = client.a(append.append(Base64.encodeToString(bytes, 2)).toString());
                } else {
                    byte[] bytes = "TV Remote".getBytes("UTF-8");
                    this.controller.connection = client.a("https://" + this.controller.address + ":8002/api/v2/channels/samsung.remote.control?name=" + Base64.encodeToString(bytes, 2) + "&token=" + str);
                }
                l_2 listenerManager = this.controller.connection.d;
                TvRemote tvRemote = this.controller;
                synchronized (listenerManager.b) {
                    listenerManager.b.add(tvRemote);
                    listenerManager.c = true;
                }
                this.controller.connection.b();
            } catch (KeyManagementException e) {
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
