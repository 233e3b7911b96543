package app.registrar;

import java.util.HashMap;

import app.binder.ServiceBinder;
import app.binder.ServiceClient;
import app.binder.ServiceListenerAdapter;
import app.binder.ServiceStub;
import app.registry.ServiceRegistry;
import app.registry.ServiceUnregistrar;
import app.tasks.ServiceListener;
import app.tasks.ServiceRequest;
import app.tasks.ServiceSubscriber;

/**
 * This class implements all of the required fuctionalities to register/deregister a service 
 * listener.
 *
 */
public final class ServiceListenerHolder implements ServiceUnregistrar, ServiceSubscriber {

    /**
     * Both fields are typed Object because each constructor stores something different: two maps,
     * a client with a name array, or a registry with a listener. Each method casts to the kind it
     * needs.
     */
    public Object registry;
    public Object listener;

    public ServiceListenerHolder() {
        listener = new HashMap<>();
        registry = new HashMap<>();
    }

    /**
     * Constructor
     *
     * @param client a service client
     * @param names a string array to be set as the registry
     */
    public ServiceListenerHolder(final ServiceClient client, final String[] names) {
        listener = client;
        registry = names;
    }

    /**
     * Constructor
     *
     * @param registry a service registry
     * @param listener a service listener
     */
    public ServiceListenerHolder(final ServiceRegistry registry, final ServiceListener listener) {
        this.registry = registry;
        this.listener = listener;
    }

    //singleton instance.
    public static ServiceListenerHolder instance;

    /**
     * This method makes this class a singleton.
     *
     * @return singleton instance of ServiceListenerHolder.
     */
    public static ServiceListenerHolder getInstance() {
        // The first call creates the shared instance with the no-argument constructor, so it
        // starts with two empty maps.
        if (instance == null) {
            instance = new ServiceListenerHolder();
        }
        return instance;
    }

    /**
     * Unregisters a service listener from a service registery.
     */
    @Override
    public void unregister(final ServiceRequest request) {
        ServiceRegistry registry;
        // Needs an instance built from a ServiceRegistry and a ServiceListener; otherwise these
        // casts throw ClassCastException.
        registry = ((ServiceRegistry) this.registry);
        registry.listeners.remove(((ServiceListener) listener));
    }

    /**
     * Registers a listener to the service using a service binder.
     */
    @Override
    public void subscribe(final Object binder, final Object listener) {
        String[] registry;
        ServiceBinder serviceBinder;
        ServiceListener serviceListener;
        ServiceListenerAdapter serviceListenerAdapter;
        // Needs an instance built from a client and a name array. The names are passed to register
        // as the registry.
        registry = (String[]) this.registry;
        serviceBinder = (ServiceBinder) binder;
        // The listener parameter shadows the field, so the argument is wrapped here, not the
        // stored field.
        serviceListener = (ServiceListener) listener;
        serviceListenerAdapter = new ServiceListenerAdapter(serviceListener);
        ((ServiceStub) serviceBinder.getService()).register(serviceListenerAdapter, registry);
    }

}
