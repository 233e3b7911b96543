// Stand-in for Connect SDK's ConnectableDevice (Connect SDK is not served): one of the TVs named in
// the stand-in setting (see standin.Tvs). connect() makes it ready, after the pairing the setting
// asks for (confirmed on the TV after 2 s, or the PIN sent with sendPairingKey); its services log
// every capability call as received.
package com.connectsdk.device;

import android.os.Handler;
import android.os.Looper;

import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.ArrayList;
import java.util.List;

import standin.TvLog;

public class ConnectableDevice {
    private final String id;
    private final String friendlyName;
    private final String manufacturer;
    private final String modelName;
    private final String ipAddress;
    private final List<DeviceService> services;
    private final DeviceService.PairingType pairing;
    private final String pin;
    private final List<ConnectableDeviceListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean connected;
    private boolean pairingPending;

    public ConnectableDevice(String id, String friendlyName, String manufacturer, String modelName, String ipAddress,
            List<DeviceService> services, DeviceService.PairingType pairing, String pin) {
        this.id = id;
        this.friendlyName = friendlyName;
        this.manufacturer = manufacturer;
        this.modelName = modelName;
        this.ipAddress = ipAddress;
        this.services = services;
        this.pairing = pairing;
        this.pin = pin;
    }

    public String getId() {
        return id;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModelName() {
        return modelName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getConnectedServiceNames() {
        if (services.isEmpty()) {
            return null;
        }
        StringBuilder names = new StringBuilder();
        for (DeviceService service : services) {
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(service.getServiceName());
        }
        return names.toString();
    }

    public DeviceService getServiceByName(String name) {
        for (DeviceService service : services) {
            if (service.getServiceName().equalsIgnoreCase(name)) {
                return service;
            }
        }
        return null;
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Ignores its argument, unlike Connect SDK, which sets the pairing type on each of the
     * device's services; here the pairing stays the one given to the constructor.
     */
    public void setPairingType(DeviceService.PairingType pairingType) {
    }

    public boolean isConnected() {
        return connected;
    }

    public void connect() {
        TvLog.received(friendlyName, "connect");
        if (connected) {
            ready();
        } else if (pairing == DeviceService.PairingType.FIRST_SCREEN) {
            pairingPending = true;
            for (ConnectableDeviceListener listener : new ArrayList<>(listeners)) {
                listener.onPairingRequired(this, services.get(0), pairing);
            }
            // The viewer confirms on the TV
            handler.postDelayed(this::ready, 2000L);
        } else if (pairing == DeviceService.PairingType.PIN_CODE || pairing == DeviceService.PairingType.MIXED) {
            pairingPending = true;
            for (ConnectableDeviceListener listener : new ArrayList<>(listeners)) {
                listener.onPairingRequired(this, services.get(0), pairing);
            }
        } else {
            handler.post(this::ready);
        }
    }

    public void sendPairingKey(String key) {
        TvLog.received(friendlyName, "pairing key " + key);
        if (!pairingPending) {
            return;
        }
        if (key.equals(pin)) {
            handler.post(this::ready);
        } else {
            pairingPending = false;
            for (ConnectableDeviceListener listener : new ArrayList<>(listeners)) {
                listener.onConnectionFailed(this, new ServiceCommandError(401, "Wrong pairing code"));
            }
        }
    }

    private void ready() {
        if (!connected && !pairingPending && pairing != DeviceService.PairingType.NONE) {
            return;
        }
        pairingPending = false;
        connected = true;
        for (ConnectableDeviceListener listener : new ArrayList<>(listeners)) {
            listener.onDeviceReady(this);
        }
    }

    public void disconnect() {
        TvLog.received(friendlyName, "disconnect");
        boolean was = connected;
        connected = false;
        pairingPending = false;
        if (was) {
            for (ConnectableDeviceListener listener : new ArrayList<>(listeners)) {
                listener.onDeviceDisconnected(this);
            }
        }
    }

    /**
     * Ignores which capability is asked, so any connected device with at least one service gives
     * true, unlike Connect SDK, which checks the name against its services' capabilities.
     */
    public boolean hasCapability(String capability) {
        return connected && !services.isEmpty();
    }

    public <T> T getCapability(Class<T> controllerClass) {
        for (DeviceService service : services) {
            if (controllerClass.isInstance(service)) {
                return controllerClass.cast(service);
            }
        }
        return null;
    }
}
