// Stand-in for Firebase measurement's connection task host (measurement is not served).
package app.util;

public final class ConnectionHelper {
    public final Service service;

    public ConnectionHelper(Service service) {
        this.service = service;
    }

    public interface Service {
        void connect();

        void attach(ServiceEvent event);
    }
}
