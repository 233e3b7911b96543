package app.support;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.connection.ConnectionListener;
import app.device.Device;
import app.device.DiscoveryService;
import app.device.DiscoveryServiceFactory;
import app.platform.Platform;
import app.platform.ServiceHandler;

/**
 * Stand-in for the WhisperLink platform host (not served): this handset's side of the platform. The platform is local, so bind() reports the connection at once; the registrar is the stand-in in StandInRegistrar, which knows the devices it is given; resolve() gives a device's stand-in player when the registrar knows that it offers the service.
 */
public final class ClientSupport {
    public static final Device localDevice = new Device();
    public static final StandInRegistrar registrar = new StandInRegistrar();
    public static final Map<String, StandInPlayer> players = new HashMap<>();

    static {
        localDevice.uuid = UUID.randomUUID().toString();
        localDevice.friendlyName = Build.MODEL;
    }

    public static void bind(Context context, ConnectionListener listener) {
        listener.onConnected();
    }

    public static Platform createPlatform(ServiceHandler[] handlers) {
        return new Platform(handlers);
    }

    public static String uuid() {
        return localDevice.uuid;
    }

    public static boolean isSkipped(Device device) {
        return localDevice.uuid.equals(device.uuid);
    }

    public static ClientConnection<DiscoveryService, DiscoveryServiceFactory> connect() {
        return new ClientConnection<>(localDevice, registrar, null, null);
    }

    public static synchronized Object resolve(ServiceRequest request) {
        if (!registrar.offers(request.device.uuid, request.serviceName)) {
            return null;
        }
        StandInPlayer player = players.get(request.device.uuid);
        if (player == null) {
            player = new StandInPlayer(request.device.uuid);
            players.put(request.device.uuid, player);
        }
        return player;
    }
}
