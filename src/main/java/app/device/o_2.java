package app.device;

import org.apache.thrift.protocol.TField;

/**
 * Result of the device-manager call getDeviceServices: its one struct field, "success" (id 0).
 */
public final class o_2 {
    public static final TField v = new TField("success", (byte) 12, (short) 0);
}
