package a5;

import org.apache.thrift.protocol.TField;

/**
 * Result of the device-manager call exchangeDeviceServices: its one struct field, "success" (id 0).
 */
public final class e_2 {
    public static final TField x = new TField("success", (byte) 12, (short) 0);
}
