// Stand-in for Connect SDK's DiscoveryManager (Connect SDK is not served). Discovery on this
// machine reports the TVs named in the stand-in setting (standin.Tvs): once a second it reads the
// setting again, reports each new TV as added and each TV no longer named as removed, on the
// main thread as Connect SDK does.
package com.connectsdk.discovery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.connectsdk.device.ConnectableDevice;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.Tvs;

public class DiscoveryManager {
    public enum PairingLevel {
        OFF, ON
    }

    private static DiscoveryManager instance;
    private final List<DiscoveryManagerListener> listeners = new ArrayList<>();
    private final Map<String, ConnectableDevice> found = new LinkedHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;
    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            Map<String, ConnectableDevice> now = Tvs.discover(found);
            for (Map.Entry<String, ConnectableDevice> tv : now.entrySet()) {
                if (!found.containsKey(tv.getKey())) {
                    found.put(tv.getKey(), tv.getValue());
                    for (DiscoveryManagerListener listener : new ArrayList<>(listeners)) {
                        listener.onDeviceAdded(DiscoveryManager.this, tv.getValue());
                    }
                }
            }
            for (String key : new ArrayList<>(found.keySet())) {
                if (!now.containsKey(key)) {
                    ConnectableDevice gone = found.remove(key);
                    for (DiscoveryManagerListener listener : new ArrayList<>(listeners)) {
                        listener.onDeviceRemoved(DiscoveryManager.this, gone);
                    }
                }
            }
            handler.postDelayed(this, 1000L);
        }
    };

    /**
     * The context is unused here, whereas Connect SDK uses it to set up its discovery.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new DiscoveryManager();
        }
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) {
            throw new Error("Call DiscoveryManager.init(Context) first");
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.stop();
            instance = null;
        }
    }

    /**
     * Empty here, unlike Connect SDK, where it registers the known device services and their
     * discovery providers.
     */
    public void registerDefaultDeviceTypes() {
    }

    /**
     * Ignores the level, unlike Connect SDK, which keeps it for its services' connections; here a
     * TV's pairing comes from its setting.
     */
    public void setPairingLevel(PairingLevel pairingLevel) {
    }

    public void addListener(DiscoveryManagerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void start() {
        if (!running) {
            running = true;
            handler.post(scan);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(scan);
    }
}
