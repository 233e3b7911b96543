/*
 * Checks both ways of building ServiceListenerHolder. Built with a name array, subscribe registers
 * the listener with the service a ServiceBinder returns, wrapped in a ServiceListenerAdapter that
 * maps to those names. Built with a registry and a listener, unregister removes that listener from
 * the registry.
 */
package app.registrar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.binder.ServiceListenerAdapter;
import app.binder.ServiceStub;
import app.registry.ServiceRegistry;
import app.tasks.ServiceListener;

public class ServiceListenerHolderTest {
    @Test
    public void subscribeRegistersAndUnregisterRemoves() {
        ServiceListener listener = new ServiceListener() { };
        ServiceStub service = new ServiceStub();
        String[] names = {"app.cast"};

        new ServiceListenerHolder(null, names).subscribe((app.binder.ServiceBinder) () -> service, listener);

        // The single entry in the service's registration map must wrap the given listener and map
        // to the same names.
        ServiceListenerAdapter adapter = service.registered.keySet().iterator().next();
        assertSame(listener, adapter.listener);
        assertArrayEquals(names, service.registered.get(adapter));

        ServiceRegistry registry = new ServiceRegistry();
        registry.listeners.add(listener);
        new ServiceListenerHolder(registry, listener).unregister(null);
        assertTrue(registry.listeners.isEmpty());
    }
}
