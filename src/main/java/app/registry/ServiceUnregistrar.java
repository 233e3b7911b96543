package app.registry;

import app.tasks.ServiceRequest;

/**
 * Removes a listener when its request ends.
 */
public interface ServiceUnregistrar {
    void unregister(ServiceRequest request);
}
