package app.binder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for a Play services binder service (not served): the service side: it keeps each registered listener with the names it asked for.
 */
public class ServiceStub {
    public final Map<ServiceListenerAdapter, String[]> registered = new LinkedHashMap<>();

    public void register(ServiceListenerAdapter adapter, String[] names) {
        registered.put(adapter, names);
    }
}
