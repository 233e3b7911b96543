/*
 * Accepts in-memory connections for one service name. listen marks the server running and
 * publishes it in the dispatcher's shared map under that name; a client end's open looks it up
 * there and calls enqueue with its paired end, which acceptImpl later takes from the bounded queue
 * and opens. close removes the name and posts a sentinel so an accept blocked on the empty queue
 * wakes and returns null.
 */
package app.valdalin;

import app.common.Logger;
import app.rpc.MessageDispatcher;
import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class MemoryServerTransport extends TServerTransport {
    public final String serviceName;
    /**
     * Holds at most 200 connections that have arrived but not yet been accepted.
     */
    public LinkedBlockingQueue<MemoryTransport> pending = new LinkedBlockingQueue<MemoryTransport>(200);
    public int timeoutMs;
    public volatile boolean running = false;
    public final MessageDispatcher registry;
    /**
     * Sentinel compared by identity in acceptImpl; it is never opened or returned.
     */
    public static final MemoryTransport POISON_PILL = new MemoryTransport(null, "poison", 0, false);

    /**
     * Initialize server transport operations but don't register listener.
     */
    public MemoryServerTransport(final MessageDispatcher registry, final String serviceName, final int timeoutMs) {
        this.registry = registry;
        this.serviceName = serviceName;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public void listen() {
        this.running = true;
        // Locks the dispatcher as MemoryTransport.open does, so a client's lookup and enqueue
        // cannot interleave with registration or removal.
        synchronized (registry) {
            if (serviceName != null) {
                ((Map) registry.delegate).put(serviceName, this);
            }
        }
    }

    /**
     * Enqueue a new connection
     * 
     * @param transport the transport containing the connection
     * @throws TransportException in case of closed transport or enqueueing error or timeout
     */
    public void enqueue(MemoryTransport transport) throws TTransportException {
        if (!this.running) {
            throw new TTransportException(1,
                "Server socket is not running");
        }
        try {
            // Waits up to one second for room; with 200 connections still waiting, the client gets
            // a busy error.
            if (!pending.offer(transport, 1000, TimeUnit.MILLISECONDS)) {
                throw new TTransportException("Connection failed. Server transport is busy.");
            }
        } catch (InterruptedException e) {
            throw new TTransportException("Interrupted when making connection");
        } catch (NullPointerException e) {
            throw new TTransportException("Transport is null");
        }
    }

    /**
     * Wait for an incoming connection.
     */
    @Override
    public TTransport acceptImpl() throws TTransportException {
        if (!running) {
            throw new TTransportException(6,
                "Can't accept while TWpMemoryServerTransport closed! ");
        }

        // Make connection establishing
        try {
            MemoryTransport trans = this.pending.take();
            // A pill, or a connection taken after close, clears the queue and ends with null.
            if (running && (trans != POISON_PILL)) {
                // Normal opration
                trans.timeoutMs = timeoutMs;
                trans.open();
                return (trans);
            }            
            pending.clear();
        } catch (InterruptedException e) {
            Logger.error("TWpMemoryServerTransport", "Server socket interrupted", null);
        }

        // Callers receive null after close or an interrupt, not a transport.
        return (null);
    }

    /**
     * Close server listener.
     */
    @Override
    public void close() {
        if (running) {
            Logger.info("TWpMemoryServerTransport", "Closing server transport " + serviceName, null);
            synchronized( registry ) {
               if (serviceName != null) {
                   ((Map) registry.delegate).remove(serviceName);
               }
            }
            // Running goes false before the pill is posted, so an accept that wakes on any item
            // sees the server closed.
            this.running = false;
            
            // if a thread is waiting in pending take method, post a poison pill
            this.pending.offer(POISON_PILL);
        }
    }

    @Override
    public void interrupt() {
        close();
    }
}
