package app.registrar;

import app.common.Logger;
import app.common.ServiceCallbacks;
import app.device.Device;
import app.device.DeviceCallback;
import app.device.RegistrarBinder;
import org.apache.thrift.TException;

/**
 * Hands a device, its callback and a service name to the registrar service once the service object
 * has been delivered.
 */
public final class RegisterServiceCallback implements ServiceCallbacks.Callback {

    public final Device registrar;
    public final DeviceCallback callback;
    public final String serviceName;

    /**
     * Constructor
     */
    public RegisterServiceCallback(Device registrar, DeviceCallback callback, String serviceName) {
        this.registrar = registrar;
        this.callback = callback;
        this.serviceName = serviceName;
    }

    /**
     * Calls the service to register the external callback
     */
    @Override
    public void onRegistered(Object o) throws TException {
        // The delivered object must be a RegistrarBinder.Stub; any other type throws
        // ClassCastException before register is called.
        RegistrarBinder.Stub service = (RegistrarBinder.Stub) o;
        service.register(registrar, callback, serviceName);
    }

    /**
     * Handle any errors here, such as being unable to connect to the registrar service
     */
    @Override
    public final void onRemoveFailed(final int reason) {
        // Only logs the reason code; nothing is retried.
        Logger.warn("RegistrarService", "Failed to connect to service removed callback: " + reason, null);
    }
}
