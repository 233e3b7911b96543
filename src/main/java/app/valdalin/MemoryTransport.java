/*
 * One end of an in-memory, pipe-based connection. A client end, built with originator true,
 * creates its peer in open, cross-connects the two ends' piped streams and hands the peer to the
 * MemoryServerTransport registered under the same service name; the server's accept then opens the
 * peer, which skips pairing because it was built with originator false. Reads and writes run on a
 * two-thread pool so each call can be bounded by timeoutMs. close flushes, closes the streams and
 * shuts the pool down.
 */
package app.valdalin;

import app.common.Logger;
import app.rpc.MessageDispatcher;
import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.transport.TTransportException;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class MemoryTransport extends TIOStreamTransport {
    public final String serviceName;
    public final ExecutorService executor;
    public volatile boolean opened = false;
    /**
     * True for the end that pairs in open; the peer created there gets false.
     */
    public boolean isIncoming = true;
    public int timeoutMs;
    public final MessageDispatcher registry;

    public MemoryTransport(MessageDispatcher registry, String serviceName, int timeoutMs, boolean originator) {
        super();
        this.registry = registry;
        this.outputStream_ = new PipedOutputStream();
        this.timeoutMs = timeoutMs;
        this.serviceName = serviceName;
        this.isIncoming = originator;
        // Two threads let a blocked read and a blocked write run at the same time.
        this.executor = Executors.newFixedThreadPool(2);
    }

    @Override
    public boolean isOpen() {
        return opened;
    }

    @Override
    public void open() {
        try {
            // Pairing succeeds at most once. opened is set first and cleared again if pairing
            // throws.
            if (!opened) {
                opened = true;
                if (isIncoming) {
                    MemoryTransport remote = new MemoryTransport(registry, serviceName, timeoutMs, false);
                    
                    // add pipes to enable communication between the connected transports
                    try {
                        // Each input pipe reads what the other end writes, so bytes written here
                        // arrive at the peer and the peer's replies arrive here.
                        remote.inputStream_ = new PipedInputStream((PipedOutputStream) this.outputStream_);
                        this.inputStream_ = new PipedInputStream((PipedOutputStream) remote.outputStream_);
                    } catch (IOException e) {
                        throw new TTransportException(0, "Error paring transport streams", e);
                    }
                    
                    // The dispatcher lock matches the server's listen and close, so the name
                    // cannot be removed between the lookup and enqueue.
                    synchronized (registry) {
                        if (serviceName == null) {
                            throw new TTransportException(0,
                                "Invalid input when adding incoming connection");
                        }

                        if (!serviceName.equals(remote.serviceName)) {
                            throw new TTransportException(0,
                                "Service ID's don't match when adding incoming connection");
                        }

                        // Failures here, including a busy or closed server, reach the catch below
                        // and leave this end closed.
                        if (((Map) registry.delegate).containsKey(serviceName)) {
                            ((MemoryServerTransport) ((Map) registry.delegate).get(serviceName)).enqueue(remote);
                        } else {
                            throw new TTransportException(1,
                                "Server socket is not running");
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // A fresh output pipe lets a retry pair again.
            opened = false;
            this.outputStream_ = new PipedOutputStream();
            // sneakyThrow rethrows the original TTransportException unchanged even though open
            // declares no checked exception.
            throw sneakyThrow(t);
        }
    }

    @Override
    public void close() {
        if (!opened) {
            return;
        }
        
        try {
            // A failed flush is only logged, so the streams are still closed and the pool still
            // shut down.
            flush();
        } catch (TTransportException e) {
            Logger.info("TWpMemoryTransport", "Error when flushing", null);
        }
        
        super.close();
        opened = false;
        // After shutdown the pool rejects new tasks; a read or write after reopening would fail
        // through the generic Exception branch.
        executor.shutdown();
    }

    /**
     * Callable for task submission of writeBytes.
     */
    private class WriteCallable implements Callable<Integer> {
        final byte[] buf;
        final int len;
        final int off;

        public WriteCallable(final byte[] buf, final int off, final int len) {
            this.off = off;
            this.buf = buf;
            this.len = len;
        }

        @Override
        public Integer call() throws Exception {
            MemoryTransport.this.outputStream_.write(buf, off, len);
            return 0;
        }
    }

    @Override
    public void write(byte[] buf, int off, int len) throws TTransportException {
        if (!opened) {
            throw new TTransportException(1, "Transport is not open");
        }
        try {
            // A piped write blocks while the pipe's buffer is full until the peer reads; waiting
            // on the future bounds that with timeoutMs.
            executor.submit(new WriteCallable(buf, off, len)).get(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            throw new TTransportException(0, "Interrupted when writing", e);
        } catch (ExecutionException e) {
            throw new TTransportException(0, "Execution exception when writing", e);
        } catch (TimeoutException e) {
            // Type 3 is Thrift's TIMED_OUT code.
            throw new TTransportException(3, "Timed out when writing", e);
        } catch (Exception e) {
            throw new TTransportException(4, "Exception when writing", e);
        }
    }

    /**
     * Callable for task submission of readBytes. Reads up to len bytes into buf at off.
     */
    private class ReadCallable implements Callable<Integer> {
        final byte[] buf;
        final int off;
        final int len;

        public ReadCallable(final byte[] buf, final int off, final int len) {
            this.off = off;
            this.buf = buf;
            this.len = len;
        }

        @Override
        public Integer call() throws Exception {
            // Blocks until at least one byte is available and returns the count read, or -1 once
            // the peer's output is closed and drained.
            return MemoryTransport.this.inputStream_.read(buf, off, len);
        }
    }

    @Override
    public int read(byte[] buf, int off, int len) throws TTransportException {
        if (!opened) {
            throw new TTransportException(1, "Transport is not open");
        }
        // Declared outside the try so the timeout branch can cancel the pending read.
        Future<Integer> task = null;
        try {
            task = executor.submit(new ReadCallable(buf, off, len));
            return task.get(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            throw new TTransportException(0, "Interrupted when reading", e);
        } catch (ExecutionException e) {
            throw new TTransportException(0, "Execution exception when reading", e);
        } catch (TimeoutException e) {
            // The timed-out read is stopped, so it takes none of the bytes written later.
            task.cancel(true);
            throw new TTransportException(3, "Timed out when reading", e);
        } catch (Exception e) {
            throw new TTransportException(4, "Exception when reading", e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the caught Throwable is thrown as-is without
        // wrapping.
        throw (T) thrown;
    }
}
