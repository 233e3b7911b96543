package app.binder;

import app.tasks.ServiceListener;

/**
 * Carries a service listener across to the service.
 */
public final class ServiceListenerAdapter {
    public final ServiceListener listener;

    public ServiceListenerAdapter(ServiceListener listener) {
        this.listener = listener;
    }
}
