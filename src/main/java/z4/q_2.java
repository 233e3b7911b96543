package z4;

import org.apache.thrift.protocol.TField;

/**
 * Result of the device-manager call getFullDeviceInfo: its one struct field, "success" (id 0).
 */
public final class q_2 {
    public static final TField v = new TField("success", (byte) 12, (short) 0);
}
