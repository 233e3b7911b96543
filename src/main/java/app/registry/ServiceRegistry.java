package app.registry;

import java.util.ArrayList;
import java.util.Collection;

import app.tasks.ServiceListener;

/**
 * The listeners registered for a service.
 */
public final class ServiceRegistry {
    public final Collection<ServiceListener> listeners = new ArrayList<>();
}
