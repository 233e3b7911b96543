package app.device;

import org.apache.thrift.protocol.TField;

/**
 * Result of the device-manager call exchangeDeviceServices: its one struct field, "success" (id 0).
 */
public final class ExchangeDeviceServicesResult {
    public static final TField SUCCESS_FIELD = new TField("success", (byte) 12, (short) 0);
}
