package app.support;

import app.device.DeviceQuery;

/**
 * Stand-in for the WhisperLink platform host (not served): the service a client looks for, as a registrar query.
 */
public final class ServiceHost implements DeviceQuery {
    public final String serviceName;

    public ServiceHost(String serviceName) {
        this.serviceName = serviceName;
    }

    @Override
    public String getServiceName() {
        return serviceName;
    }
}
