package app.models;

import com.connectsdk.device.ConnectableDevice;

import java.util.Objects;

/**
 * One TV in the search list. Two entries for the same discovered TV are equal, so a TV reported
 * again is not listed twice.
 */
public final class DeviceItem {
    public String name;
    public ConnectableDevice device;

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DeviceItem)) {
            return false;
        }
        ConnectableDevice that = ((DeviceItem) other).device;
        if (device == null || that == null) {
            return device == that && Objects.equals(name, ((DeviceItem) other).name);
        }
        return device == that || Objects.equals(device.getId(), that.getId());
    }

    @Override
    public int hashCode() {
        return device != null ? Objects.hashCode(device.getId()) : Objects.hashCode(name);
    }
}
