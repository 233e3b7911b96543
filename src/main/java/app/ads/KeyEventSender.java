package app.ads;

import android.content.Context;

import app.tvremote.DisconnectThread;
import app.tvremote.LegacyRemote;
import app.tvremote.TvRemote;

/**
 * Sends Samsung remote keys (KEY_*): older models (series A to F) through LegacyRemote, the others
 * through the paired TvRemote websocket.
 */
public final class KeyEventSender {
    public static KeyEventSender instance;
    public static Context context;
    public boolean legacyModel;
    /** When set, the Home key is sent as KEY_CONTENTS. */
    public boolean contentsEnabled;

    public static synchronized KeyEventSender getInstance(Context context) {
        if (instance == null) {
            instance = new KeyEventSender();
        }
        KeyEventSender.context = context.getApplicationContext();
        return instance;
    }

    public final void sendKey(String key) {
        if (legacyModel) {
            LegacyRemote.getInstance().sendKey(key);
        } else {
            TvRemote.getInstance().sendKey(key);
        }
    }

    /** Ends the link to the Samsung TV. */
    public final void disconnect() {
        if (legacyModel) {
            LegacyRemote.getInstance().disconnect();
        } else {
            new DisconnectThread(TvRemote.getInstance()).start();
        }
    }
}
