/*
 * Feeds hand-built Thrift binary requests to MessageDispatcher and decodes its replies by hand. A
 * StandInRegistrar is the manager the calls reach. The call helper encodes a CALL message with
 * sequence id 9 and an args struct, runs process from one memory buffer into another, and returns
 * a protocol over the reply. The tests check the reply type, the echoed sequence id and the
 * returned fields, and that an unknown method name gives an exception reply.
 */
package app.rpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.transport.TMemoryBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.device.CallbackService;
import app.device.Device;
import app.device.w_2;
import app.support.StandInRegistrar;
import org.apache.thrift.protocol.TField;

@RunWith(RobolectricTestRunner.class)
public class MessageDispatcherTest {
    final StandInRegistrar manager = new StandInRegistrar();
    final MessageDispatcher processor = new MessageDispatcher(manager, 0);

    TProtocol call(String method, TField field, Object argument) throws Exception {
        TMemoryBuffer request = new TMemoryBuffer(256);
        TProtocol out = new TBinaryProtocol(request);
        // Message type 1 is a Thrift CALL, and the reply must echo the sequence id 9.
        out.writeMessageBegin(new TMessage(method, (byte) 1, 9));
        out.writeStructBegin(new TStruct("args"));
        // A String argument goes into the caller's field. A w_2 is written as struct field 1
        // (device) and list field 2 (services). A null argument writes an empty args struct.
        if (argument instanceof String) {
            out.writeFieldBegin(field);
            out.writeString((String) argument);
            out.writeFieldEnd();
        } else if (argument instanceof w_2) {
            w_2 found = (w_2) argument;
            out.writeFieldBegin(new TField("device", (byte) 12, (short) 1));
            found.device.write(out);
            out.writeFieldEnd();
            out.writeFieldBegin(new TField("services", (byte) 15, (short) 2));
            w_2.writeServices(out, found.services);
            out.writeFieldEnd();
        }
        // The stop field ends the struct, telling the reader that no more arguments follow.
        out.writeFieldStop();
        out.writeStructEnd();
        out.writeMessageEnd();
        TMemoryBuffer reply = new TMemoryBuffer(256);
        // The dispatcher reads the request buffer from its start and writes the reply buffer that
        // the returned protocol then reads.
        processor.process(new TBinaryProtocol(request), new TBinaryProtocol(reply));
        return new TBinaryProtocol(reply);
    }

    @Test
    public void callByNameReachesTheDeviceManager() throws Exception {
        Device tv = new Device();
        tv.uuid = "tv-1";
        CallbackService player = new CallbackService();
        player.name = "player";
        // A remoteServicesFound call with a device offering "player" must leave one device with
        // the manager, and the sid lookup below finds that device.
        call("remoteServicesFound", null, new w_2(tv, Collections.singletonList(player)));
        assertEquals(1, manager.devices.size());

        TProtocol reply = call("getDeviceServicesBySid", new TField("sid", (byte) 11, (short) 1), "player");
        TMessage header = reply.readMessageBegin();
        // Type 2 is a Thrift REPLY, carrying the request's sequence id 9.
        assertEquals(2, header.type);
        assertEquals(9, header.seqid);
        reply.readStructBegin();
        TField success = reply.readFieldBegin();
        // Field id 0 is the success slot of a Thrift result struct and holds the returned value.
        assertEquals(0, success.id);
        w_2 result = new w_2();
        result.a(reply);
        assertEquals("tv-1", result.device.uuid);
    }

    @Test
    public void unknownNameGivesTheApplicationException() throws Exception {
        TProtocol reply = call("reboot", null, null);
        TMessage header = reply.readMessageBegin();
        // Type 3 is a Thrift EXCEPTION. Its body is a TApplicationException of kind UNKNOWN_METHOD
        // whose message names the method.
        assertEquals(3, header.type);
        TApplicationException error = TApplicationException.read(reply);
        assertEquals(TApplicationException.UNKNOWN_METHOD, error.getType());
        assertTrue(error.getMessage().contains("reboot"));
    }
}
