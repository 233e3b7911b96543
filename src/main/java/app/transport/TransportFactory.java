package app.transport;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;

/**
 * A named kind of transport that builds server transports (listening under a service name) and
 * client transports (connecting to one).
 */
public interface TransportFactory extends TransportInfo, Comparable {
    boolean isAvailable();

    void start();

    void stop();

    TServerTransport createServerTransport(String serviceName, int timeoutMs);

    TServerTransport openServerTransport(String serviceName, int timeoutMs);

    TTransport createTransport(String serviceName, int timeoutMs);

    TTransport createClientTransport(String serviceName, int timeoutMs);

    String getName();
}
