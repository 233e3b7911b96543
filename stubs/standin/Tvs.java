// The stand-in TVs on this machine (no TV can be had here). The setting names them: the system
// property "tv.standins", else the environment variable TV_STANDINS, holds one entry per TV,
// separated by ';', each a list of key=value pairs separated by ',':
//   name=Living Room,service=Roku,maker=Roku,model=3930X,ip=127.0.0.1
// Keys: name, service (several joined by '/'), maker, model, ip, port (of the first service),
// description (the DLNA model description, e.g. vidaa_support=1), pairing (confirm or pin), pin.
// Connect SDK's discovery stand-in reports these TVs; each TV found also starts the local peer
// for the protocol the app speaks to that kind of TV (Roku HTTP, Samsung websocket and legacy
// remote, Fire TV ADB, Android TV remote, Vidaa MQTT), listening at the TV's address.
package standin;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.config.ServiceDescription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Tvs {
    private Tvs() {
    }

    public static String setting() {
        String value = System.getProperty("tv.standins");
        return value != null ? value : System.getenv("TV_STANDINS");
    }

    /** The TVs the setting names now, by name and address; a TV already known keeps its object. */
    public static synchronized Map<String, ConnectableDevice> discover(Map<String, ConnectableDevice> known) {
        Map<String, ConnectableDevice> tvs = new LinkedHashMap<>();
        String setting = setting();
        if (setting == null) {
            return tvs;
        }
        for (String entry : setting.split(";")) {
            Map<String, String> fields = new HashMap<>();
            for (String pair : entry.split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(pair.substring(0, eq).trim().toLowerCase(), pair.substring(eq + 1).trim());
                }
            }
            String name = fields.get("name");
            String ip = fields.getOrDefault("ip", "127.0.0.1");
            if (name == null) {
                continue;
            }
            String key = name + "@" + ip;
            ConnectableDevice device = known.get(key);
            if (device == null) {
                device = create(key, name, ip, fields);
            }
            tvs.put(key, device);
        }
        return tvs;
    }

    private static ConnectableDevice create(String key, String name, String ip, Map<String, String> fields) {
        int port = Integer.parseInt(fields.getOrDefault("port", "0"));
        String description = fields.get("description");
        List<DeviceService> services = new ArrayList<>();
        for (String service : fields.getOrDefault("service", "DLNA").split("/")) {
            services.add(new DeviceService(name, service, new ServiceDescription(description, port)));
            port = 0;
        }
        String pairing = fields.getOrDefault("pairing", "none");
        DeviceService.PairingType type = pairing.equals("confirm") ? DeviceService.PairingType.FIRST_SCREEN
                : pairing.equals("pin") ? DeviceService.PairingType.PIN_CODE : DeviceService.PairingType.NONE;
        ConnectableDevice device = new ConnectableDevice(key, name, fields.get("maker"), fields.get("model"), ip,
                services, type, fields.getOrDefault("pin", "1234"));
        Peers.startFor(device, description);
        return device;
    }
}
