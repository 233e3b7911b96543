/*
 * Holds process-wide state for player discovery and drives startup. start stores the app id,
 * listener and service host and binds to the platform; on connection, ConnectedTask creates the
 * platform, runs initRegistrar and sets connected. initRegistrar registers for registrar events,
 * searches the available explorers except tcomm, and reports the known devices that do not have a
 * cloud route as their only route. getHandler waits for connected and then returns the shared
 * status callback, tagging its device with manufacturer, model and SDK version. devicesById is
 * shared with MediaDeviceAdapter, RegistrarListener and StatusHandler.
 */
package app.player;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import app.device.Device;
import app.device.DeviceCallback;
import app.device.DeviceExInfo;
import app.device.DeviceQuery;
import app.device.DeviceRoute;
import app.device.DiscoveryService;
import app.device.DiscoveryServiceFactory;
import app.device.ExtraInfo;

import app.platform.Platform;
import app.platform.ServiceFacade;

import app.connection.ConnectionListener;

import org.apache.thrift.TException;

import app.support.ClientConnection;
import app.support.ClientSupport;
import app.support.Dispatcher;
import app.support.ServiceHost;

import app.media.MediaDiscovery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class WhisperPlayController
{
    /**
     * Guards registrar listener registration and the initial search; only initRegistrar takes it.
     */
    public static Object registrarLock = new Object();

    /**
     * Set by start; receives discovery, loss and failure reports from RegistrarListener,
     * initRegistrar and connectionCallback.
     */
    public static MediaDiscovery.DiscoveryListener discoveryListener;

    public static Platform platform;
    /**
     * Used by initRegistrar as the query passed to filterDevices.
     */
    public static ServiceHost service;

    public static String appId;
    public static String packageName;

    public static Object handlerLock = new Object();
    /**
     * Set to true by ConnectedTask under handlerLock; getHandler waits on handlerLock until it is
     * true.
     */
    public static volatile boolean connected = false;
    /**
     * Raw map from device uuid to the MediaDeviceAdapter whose status callback is registered on
     * that device.
     */
    public static HashMap devicesById = new HashMap();

    public static final DeviceCallback getHandler() {
        synchronized (handlerLock) {
            // The loop re-checks connected after each wakeup; an interrupt is logged and the wait
            // goes on, so this never returns before connected is set.
            while (!connected) {
                try {
                    Log.d("WPControllerAdapter","getHandler - wait for WhisperPlayAvailable");
                    handlerLock.wait();
                } catch (InterruptedException e) {
                    Log.e("WPControllerAdapter", "InterruptedException msg="+e);
                }
            }
        }
        if (platform != null) {
            // The callback comes from the StatusHandler registered in ConnectedTask; its device
            // record is changed in place on every call.
            ServiceFacade handlerFacade = (ServiceFacade) platform.get(StatusHandler.class);
            DeviceCallback cb = handlerFacade.getCallback();
            Device device = cb.device;
            if (device.exInfo == null) {
                device.exInfo = new DeviceExInfo();
            }
            DeviceExInfo deviceExInfo = device.exInfo;
            deviceExInfo.manufacturer = Build.MANUFACTURER;
            deviceExInfo.model = Build.MODEL;

            ExtraInfo extraInfo = new ExtraInfo();
            Map<String, String> map = new HashMap<>();
            // An existing ExtraInfo and its map are reused, so entries already there are kept and
            // FlingSDKVersion is overwritten; otherwise a new ExtraInfo with a fresh map is used.
            ExtraInfo currentExtraInfo = cb.device.exInfo.extraInfo;
            if (currentExtraInfo != null) {
                Map<String, String> extraInfoMap = currentExtraInfo.entries;
                if (extraInfoMap != null) {
                    map = extraInfoMap;
                }
                extraInfo = currentExtraInfo;
            }
            map.put("FlingSDKVersion", "1.4.0");
            extraInfo.entries = map;
            cb.device.exInfo.extraInfo = extraInfo;
            return cb;
        }
        Log.e("WPControllerAdapter","getHandler - mCallbackHandler was null");
        return null;
    }

    /**
     * Drops only devices whose single route is cloud. For example, routes {cloud} are dropped,
     * while {cloud, inet}, an empty map or a null map are kept.
     */
    public static List<Device> filterDevices(DiscoveryService tcomm, DeviceQuery query) {
        List<Device> filteredList = new ArrayList<>();
        for (Device d : tcomm.getKnownDevices(query)) {
            boolean hasRoutes;
            Map<String, DeviceRoute> routes = d.routes;
            if (routes != null) {
                hasRoutes = true;
            } else {
                hasRoutes = false;
            }
            boolean filter = false;
            if (hasRoutes) {
                Log.d("WPControllerAdapter", "device=" + d.uuid + " routes=" + routes.keySet().toString());
                if (routes.size() > 0) {
                    boolean hasCloud;
                    if (!routes.containsKey("cloud") || routes.size() != 1) {
                        hasCloud = false;
                    } else {
                        hasCloud = true;
                    }
                    filter = hasCloud;
                }
            }
            if (!filter) {
                filteredList.add(d);
            }
        }
        return filteredList;
    }

    /**
     * Called from ConnectedTask after the platform starts. It opens a short-lived registrar
     * connection, which the finally block closes once it exists.
     */
    public static void initRegistrar() {
        ClientConnection<DiscoveryService, DiscoveryServiceFactory> clientConnection = null;
        try {
            clientConnection = ClientSupport.connect();
            DiscoveryService registrar = clientConnection.open();
            if (platform != null) {
                synchronized (registrarLock) {
                    // The listener is added before the search, so devices found during the search
                    // also reach RegistrarListener.onServiceAdded.
                    registrar.addRegistrarListener(((ServiceFacade) platform.get(RegistrarListener.class)).getCallback());
                    Log.i("WPControllerAdapter", "initRegistrarListener - searchAll");
                    List<String> explorers = registrar.getAvailableExplorers();
                    if (explorers != null) {
                        // tcomm is left out of the search, and a null explorer list becomes an
                        // empty one.
                        explorers.remove("tcomm");
                    } else {
                        explorers = new ArrayList();
                    }
                    registrar.searchAll(null, explorers, false);
                    List<Device> devices = filterDevices(registrar, service);
                    Iterator it = devices.iterator();
                    while (it.hasNext()) {
                        Device device = (Device) it.next();
                        try {
                            // Every known device gets a new adapter here, even one already in
                            // devicesById. discoveryListener must have been set by start, and a
                            // failing callback is logged while the loop continues.
                            discoveryListener.playerDiscovered(new MediaDeviceAdapter(device));
                        } catch (Exception e) {
                            Log.e("WPControllerAdapter", "Exception in client discovery callback", e);
                        }
                    }
                    Log.i("WPControllerAdapter", "Number of initial devices supporting:" + devices.size());
                }
            } else {
                Log.e("WPControllerAdapter","initRegistrar - CallbackHandler was null");
            }
        } catch (TException e2) {
            // Only TException is caught here; other exceptions propagate to ConnectedTask, which
            // logs them.
            Log.e("WPControllerAdapter", "TException connecting to registrar", e2);
        } finally {
            if (clientConnection != null) {
                clientConnection.close();
            }
        }
    }


    /**
     * Starts discovery of the players that offer the service appId: the platform's connection is
     * reported to connectionCallback, which sets the stack up and reports the players found.
     */
    public static void start(Context context, String id, MediaDiscovery.DiscoveryListener listener) {
        appId = id;
        packageName = context.getPackageName();
        discoveryListener = listener;
        // The ServiceHost built from the id is used later by initRegistrar as the device query.
        service = new ServiceHost(id);
        // Setup continues in connectionCallback.onConnected when the platform connects, or ends in
        // onFailure.
        ClientSupport.bind(context, connectionCallback);
    }

    //-------------------------------------------
    // ConnectionListener to the Platform

    public static final ConnectionListener connectionCallback = new ConnectionListener() {
        @Override
        public void onFailure() {
            // Read into a local once, so the null check and the call use the same listener.
            MediaDiscovery.DiscoveryListener listener = discoveryListener;
            if (listener != null) {
                try {
                    listener.discoveryFailure();
                } catch (Exception  e) {
                    Log.e("WPControllerAdapter", "Exception in client discovery failure callback", e);
                }
            }
        }

        @Override
        public void onConnectionSuspended() {
        }

        @Override
        public void onDisconnected() {
        }

        @Override
        public void onConnected() {
            // Setup is posted to Dispatcher as a ConnectedTask instead of running inside this
            // callback.
            Dispatcher.post("TagUnset", new ConnectedTask());
        }
    };
}
