package app.device;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;

/**
 * Stand-in for the WhisperLink registrar service (not served): its binder; register() records the device, callback and service name.
 */
public final class RegistrarBinder {
    public static class Stub {
        public final List<Object[]> registrations = new ArrayList<>();

        public void register(Device device, DeviceCallback callback, String serviceName) throws TException {
            registrations.add(new Object[] {device, callback, serviceName});
        }
    }
}
