/*
 * Holds one shared Connect SDK device and routes URLs and images to it. launchBrowser picks one of
 * two paths: it sends a raw JSON launch message over the TvRemote socket and then schedules an
 * enter key, or it asks the device's MediaPlayer capability to display the URL as a JPEG. The is*
 * checks classify the device by lowercase substring matches on its connected service names or its
 * manufacturer. launchBrowser and isImageCastMode combine isStreamDevice and isSamsung in the same
 * way to choose the path. Each display call does nothing unless device is set and connected.
 */
package app.tvremote;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaPlayer;

import java.util.Timer;

public final class DeviceManager {
    /**
     * Created on the first getInstance call; because it is public, code can also replace it
     * directly.
     */
    public static DeviceManager instance;
    public ConnectableDevice device;
    public boolean launching = false;
    public boolean screenMirroring = false;

    public final void launchBrowser(String url) {
        if (this.device != null && this.device.isConnected()) {
            // The message path runs for every device that is not a stream device, and also for
            // stream devices that pass the manufacturer test. For example, service names "webos,
            // dlna" with a non-matching manufacturer go to the image branch instead.
            if (!isStreamDevice() || isSamsung()) {
                // Open the URL in the Tizen browser, then confirm with the enter key
                StringBuilder append = new StringBuilder("{\"method\":\"ms.channel.emit\",\"params\":{\"event\": \"ed.apps.launch\", \"to\":\"host\", \"data\":{\"appId\":\"org.tizen.browser\",\"action_type\":\"NATIVE_LAUNCH\",\"metaTag\":\"").append(url).append("\"}}}");
                // sendMessage drops the text without notice when the socket is not open, so no
                // launch happens then.
                TvRemote.getInstance().sendMessage(append.toString());
                // Each call creates a new Timer that fires once after 1500 ms. The key goes
                // through sendKey, so if the socket closed in the meantime, a reconnect starts
                // instead of the key press.
                new Timer().schedule(new EnterKeyTask(), 1500L);
            } else if (this.device.hasCapability("MediaPlayer.Display.Image")) {
                // If the device lacks the image capability, neither branch runs and the call has
                // no effect.
                this.device.getCapability(MediaPlayer.class).displayImage(new MediaInfo.Builder(url, "image/jpeg").setTitle("Screen Mirroring").build(), new ImageLaunchListener());
            }
        }
    }

    public static DeviceManager getInstance() {
        if (instance == null) {
            instance = new DeviceManager();
        }
        return instance;
    }

    /**
     * Unlike launchBrowser, this does not check the device type; it only checks for the image
     * capability.
     */
    public final void showImage(String str) {
        try {
            // Exceptions thrown while building or sending the request are caught and ignored, so
            // the caller sees no failure.
            if (this.device != null && this.device.isConnected() && this.device.hasCapability("MediaPlayer.Display.Image")) {
                this.device.getCapability(MediaPlayer.class).displayImage(new MediaInfo.Builder(str, "image/jpeg").setTitle("Screen Mirroring").build(), new SilentLaunchListener());
            }
        } catch (Exception e) {
        }
    }

    public final void disconnect() {
        // A device that is set but no longer connected keeps its reference, and isConnected still
        // reports false for it.
        if (this.device != null && this.device.isConnected()) {
            this.device.disconnect();
            this.device = null;
        }
    }

    public final boolean isConnected() {
        return this.device != null && this.device.isConnected();
    }

    /**
     * The service-name checks share one rule: a null device or null names give false. The names
     * are lowercased first, so matching ignores case.
     */
    public final boolean isAndroidTv() {
        if (this.device == null) {
            return false;
        }
        String connectedServiceNames = this.device.getConnectedServiceNames();
        if (connectedServiceNames == null) {
            return false;
        }
        return connectedServiceNames.toLowerCase().contains("androidtv");
    }

    public final boolean isFireTv() {
        if (this.device == null) {
            return false;
        }
        String connectedServiceNames = this.device.getConnectedServiceNames();
        if (connectedServiceNames == null) {
            return false;
        }
        return connectedServiceNames.toLowerCase().contains("firetv");
    }

    public final boolean isVizio() {
        if (this.device == null) {
            return false;
        }
        String connectedServiceNames = this.device.getConnectedServiceNames();
        if (connectedServiceNames == null) {
            return false;
        }
        return connectedServiceNames.toLowerCase().contains("vizio");
    }

    public final boolean isRoku() {
        if (this.device == null) {
            return false;
        }
        String connectedServiceNames = this.device.getConnectedServiceNames();
        if (connectedServiceNames == null) {
            return false;
        }
        return connectedServiceNames.toLowerCase().contains("roku");
    }

    public final boolean isSamsung() {
        // Reads the manufacturer, not the service names; a null manufacturer gives false.
        return this.device != null && this.device.getManufacturer() != null && this.device.getManufacturer().toLowerCase().contains("samsung");
    }

    public final boolean isLg() {
        if (this.device == null) {
            return false;
        }
        String manufacturer = this.device.getManufacturer();
        // When a manufacturer is present, the service names are never consulted. A device with a
        // non-matching manufacturer but a "webos" service therefore returns false.
        if (manufacturer != null) {
            return manufacturer.toLowerCase().contains("lg");
        }
        String connectedServiceNames = this.device.getConnectedServiceNames();
        if (connectedServiceNames == null) {
            return false;
        }
        return connectedServiceNames.toLowerCase().contains("webos");
    }

    public final boolean isSony() {
        if (this.device == null) {
            return false;
        }
        String connectedServiceNames = this.device.getConnectedServiceNames();
        if (connectedServiceNames == null) {
            return false;
        }
        return connectedServiceNames.toLowerCase().contains("sony");
    }

    public final boolean isStreamDevice() {
        if (this.device == null) {
            return false;
        }
        String connectedServiceNames = this.device.getConnectedServiceNames();
        if (connectedServiceNames == null) {
            return false;
        }
        connectedServiceNames = connectedServiceNames.toLowerCase();
        // True if any one of the four service tokens appears anywhere in the lowercased names.
        return connectedServiceNames.contains("firetv") || connectedServiceNames.contains("webos") || connectedServiceNames.contains("roku") || connectedServiceNames.contains("chromecast");
    }

    /** Screen mirroring sends still images (displayImage) rather than opening a browser on the TV. */
    public final boolean isImageCastMode() {
        // True exactly when launchBrowser would take the displayImage branch rather than send the
        // launch message.
        return isStreamDevice() && !isSamsung();
    }

    public final boolean isVidaa() {
        if (this.device == null) {
            return false;
        }
        String connectedServiceNames = this.device.getConnectedServiceNames();
        // equalsIgnoreCase means this holds only when "dlna" is the whole service-name string, not
        // just one name among several. The DLNA model description must also contain
        // "vidaa_support=1".
        if (connectedServiceNames != null && connectedServiceNames.equalsIgnoreCase("dlna") && this.device.getServiceByName("DLNA").getServiceDescription() != null && this.device.getServiceByName("DLNA").getServiceDescription().getModelDescription() != null && this.device.getServiceByName("DLNA").getServiceDescription().getModelDescription().contains("vidaa_support=1")) {
            return true;
        }
        return false;
    }

    public final boolean isPhilips() {
        if (this.device == null) {
            return false;
        }
        String connectedServiceNames = this.device.getConnectedServiceNames();
        if (connectedServiceNames == null) {
            return false;
        }
        return connectedServiceNames.toLowerCase().contains("philips");
    }

    public final boolean isPanasonic() {
        if (this.device == null) {
            return false;
        }
        String connectedServiceNames = this.device.getConnectedServiceNames();
        if (connectedServiceNames == null) {
            return false;
        }
        return connectedServiceNames.toLowerCase().contains("panasonic");
    }
}
