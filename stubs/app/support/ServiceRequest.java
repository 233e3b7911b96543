package app.support;

import app.device.Device;

/**
 * Stand-in for the WhisperLink platform host (not served): a request for a service (by name) on a device.
 */
public final class ServiceRequest {
    public final String serviceName;
    public final Device device;

    public ServiceRequest(String serviceName, Device device) {
        this.serviceName = serviceName;
        this.device = device;
    }
}
