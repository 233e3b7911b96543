/*
 * Builds in-memory Thrift transports that all share one static MessageDispatcher, so every server
 * transport and client end it creates finds the others by service name. Each creation method
 * replaces a timeout of zero or less with three hours, 10,800,000 ms. Both server methods produce
 * an unlistened MemoryServerTransport, and both client methods produce an originator
 * MemoryTransport that pairs on open.
 */
package app.valdalin;

import app.rpc.MessageDispatcher;
import org.apache.thrift.transport.TServerTransport;
import app.transport.SortKey;
import app.transport.TransportFactory;
import app.transport.TransportInfo;
import org.apache.thrift.transport.TTransport;

/**
 * Transport factory using in-app memory for inter-component communication.
 */
public final class MemoryTransportFactory implements TransportFactory {

    public static final MessageDispatcher sharedMap = new MessageDispatcher(2);

    @Override
    public boolean isAvailable() {
        // No setup is needed, so the factory always reports itself usable and start and stop do
        // nothing.
        return true;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public TServerTransport createServerTransport(String serviceName, int timeoutMs) {
        int t = timeoutMs;
        if (t <= 0) {
            t = 3 * 3600 * 1000;  // three hours
        }
        
        // Neither server method registers the name; listen() must be called before clients can
        // connect.
        return new MemoryServerTransport(sharedMap, serviceName, t);
    }

    @Override
    public TServerTransport openServerTransport(String serviceName, int timeoutMs) {
        int t = timeoutMs;
        if (t <= 0) {
            t = 3 * 3600 * 1000;  // three hours
        }
        
        return new MemoryServerTransport(sharedMap, serviceName, t);
    }
    
    @Override
    public TTransport createTransport(String serviceName, int timeoutMs) {
        return createClientTransport(serviceName, timeoutMs);
    }

    @Override
    public TTransport createClientTransport(String serviceName, int timeoutMs) {
        int t = timeoutMs;
        if (t <= 0) {
            t = 3 * 3600 * 1000; // three hours
        }
        // Passing true makes this the end that pairs with a server when opened.
        return new MemoryTransport(sharedMap, serviceName, t, true);
    }

    @Override
    public int compareTo(Object obj) {
        TransportInfo other = (TransportInfo) obj;
        // The argument must be a TransportInfo; ordering follows the two sort keys.
        return this.getSortKey().compareTo(other.getSortKey());
    }

    @Override
    public SortKey getSortKey() {
        SortKey key = new SortKey();
        key.setPriority(1);
        return key;
    }

    @Override
    public String getName() {
        return "memory";
    }
}
