/*
 * Exercises an in-memory Thrift transport factory where client and server transports pair by name.
 * A server that listens on a name accepts the client that opens on that name, and the two ends
 * then exchange bytes both ways. The second test checks that failures come out as
 * TTransportException with the NOT_OPEN or TIMED_OUT type, read through the codeOf helper.
 */
package app.valdalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemoryTransportTest {
    final MemoryTransportFactory factory = new MemoryTransportFactory();

    @Test
    public void clientAndServerExchangeBytesByName() throws Exception {
        TServerTransport server = factory.createServerTransport("echo", 2000);
        server.listen();
        TTransport client = factory.createClientTransport("echo", 2000);
        // The open pairs with the server already listening on "echo", and accept then hands back
        // the server-side end of that pair.
        client.open();
        TTransport peer = server.accept();

        client.write("ping".getBytes(), 0, 4);
        byte[] got = new byte[4];
        peer.readAll(got, 0, 4);
        assertEquals("ping", new String(got));
        peer.write("pong".getBytes(), 0, 4);
        client.readAll(got, 0, 4);
        assertEquals("pong", new String(got));

        client.close();
        server.close();
        assertFalse(client.isOpen());
    }

    @Test
    public void failuresCarryTheirCodes() throws Exception {
        TTransport stray = factory.createClientTransport("nobody", 500);
        assertEquals(TTransportException.NOT_OPEN, codeOf(() -> stray.open()));
        // A failed connect leaves the transport closed, and a retry pairs anew.
        assertFalse(stray.isOpen());
        TServerTransport late = factory.createServerTransport("nobody", 500);
        late.listen();
        stray.open();
        late.close();
        stray.close();

        TServerTransport server = factory.createServerTransport("quiet", 200);
        server.listen();
        TTransport client = factory.createClientTransport("quiet", 200);
        client.open();
        TTransport peer = server.accept();
        assertEquals(TTransportException.TIMED_OUT, codeOf(() -> client.read(new byte[1], 0, 1)));
        // The timed-out read takes none of the bytes written later.
        peer.write(new byte[]{7}, 0, 1);
        peer.flush();
        // The 100 ms pause lets the flushed byte reach the client before the next read is made.
        Thread.sleep(100);
        byte[] got = new byte[1];
        client.read(got, 0, 1);
        assertEquals(7, got[0]);

        server.close();
        client.close();
        // Once closed, the client reports NOT_OPEN on write.
        assertEquals(TTransportException.NOT_OPEN, codeOf(() -> client.write(new byte[1], 0, 1)));
    }

    interface Step {
        void run() throws Exception;
    }

    /**
     * Runs the step and returns the type code of the TTransportException it throws. Any other
     * exception propagates, and a step that completes normally fails the test, so callers never
     * get the -1.
     */
    static int codeOf(Step step) throws Exception {
        try {
            step.run();
        } catch (TTransportException e) {
            return e.getType();
        }
        fail("no TTransportException");
        return -1;
    }
}
