package app.platform;

import java.util.HashMap;
import java.util.Map;

import app.device.CallbackService;
import app.device.Device;
import app.device.DeviceCallback;
import app.support.ClientSupport;

/**
 * Stand-in for the WhisperLink platform host (not served): the client's platform: start() publishes each callback service's processor on the registrar stand-in under the service's class name, and get(class) gives that service's facade, whose callback names this handset and the service.
 */
public final class Platform {
    public final Map<Class<?>, ServiceCallbackBase> services = new HashMap<>();

    public Platform(ServiceHandler[] handlers) {
        for (ServiceHandler handler : handlers) {
            services.put(handler.getClass(), (ServiceCallbackBase) handler);
        }
    }

    public void start() {
        for (Map.Entry<Class<?>, ServiceCallbackBase> entry : services.entrySet()) {
            ClientSupport.registrar.processors.put(entry.getKey().getSimpleName(), entry.getValue().createProcessor());
        }
    }

    public Object get(Class<?> serviceClass) {
        if (!services.containsKey(serviceClass)) {
            return null;
        }
        return new ServiceFacade() {
            @Override
            public DeviceCallback getCallback() {
                DeviceCallback callback = new DeviceCallback();
                callback.device = new Device(ClientSupport.localDevice);
                callback.callbackService = new CallbackService();
                callback.callbackService.name = serviceClass.getSimpleName();
                return callback;
            }
        };
    }
}
