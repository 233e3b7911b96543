/*
 * Serves the registrar's callbacks over Thrift. The processor reads one message and rejects
 * unknown method names with an exception reply. For a known method it decodes the arguments, calls
 * the matching callback method and answers with an empty result struct. Absent arguments reach the
 * callback as null.
 */
package app.device;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * The registrar's callbacks to a client: a service found on a device or a route to it lost
 * (1: Device, 2: CallbackService, 3: string route), and discovery or search done (1: string).
 */
public final class Registrar {
    public interface RegistrarCallback {
        void onServiceAdded(Device device, CallbackService service, String routeId);

        void onRouteRemoved(Device device, CallbackService service, String routeId);

        void onDiscoveryComplete(String exploration);

        void onSearchComplete(String tag);
    }

    /**
     * Decodes serviceAdded, routeRemoved, discoveryComplete and searchComplete and calls the
     * callback; any other name is answered with an unknown-method exception.
     */
    public static final class RegistrarProcessor<T extends RegistrarCallback> implements TProcessor {
        /**
         * Receives every decoded call, on the thread that invokes process.
         */
        public final T callback;

        public RegistrarProcessor(T callback) {
            this.callback = callback;
        }

        @Override
        public boolean process(TProtocol in, TProtocol out) throws TException {
            TMessage message = in.readMessageBegin();
            String name = message.name;
            if (!name.equals("serviceAdded") && !name.equals("routeRemoved")
                    && !name.equals("discoveryComplete") && !name.equals("searchComplete")) {
                // The unread argument struct (type 12) is skipped so the input reaches the message
                // end before the reply.
                TProtocolUtil.skip(in, (byte) 12);
                in.readMessageEnd();
                // Message type 3 is Thrift's exception reply, sent with the caller's sequence id.
                out.writeMessageBegin(new TMessage(name, (byte) 3, message.seqid));
                // Code 1 is Thrift's unknown-method error.
                new TApplicationException(1, "Invalid method name: '" + name + "'").write(out);
                out.writeMessageEnd();
                out.getTransport().flush();
                // Returns true after the error reply, just as it does on success.
                return true;
            }
            Device device = null;
            CallbackService service = null;
            String text = null;
            // serviceAdded and routeRemoved take a device, a service and a route string; the other
            // two take only a string.
            boolean perService = name.equals("serviceAdded") || name.equals("routeRemoved");
            in.readStructBegin();
            while (true) {
                TField field = in.readFieldBegin();
                if (field.type == 0) {
                    break;
                }
                if (perService && field.id == 1 && field.type == 12) {
                    device = new Device();
                    device.read(in);
                } else if (perService && field.id == 2 && field.type == 12) {
                    service = new CallbackService();
                    service.read(in);
                } else if (field.id == (perService ? 3 : 1) && field.type == 11) {
                    text = in.readString();
                } else {
                    TProtocolUtil.skip(in, field.type);
                }
                in.readFieldEnd();
            }
            in.readStructEnd();
            in.readMessageEnd();
            // The callback runs only after the whole message is read, so a failure while reading
            // calls nothing.
            if (name.equals("serviceAdded")) {
                callback.onServiceAdded(device, service, text);
            } else if (name.equals("routeRemoved")) {
                callback.onRouteRemoved(device, service, text);
            } else if (name.equals("discoveryComplete")) {
                callback.onDiscoveryComplete(text);
            } else {
                callback.onSearchComplete(text);
            }
            // Type 2 is a Thrift reply; the result struct holds only the stop marker, because
            // these calls return nothing.
            out.writeMessageBegin(new TMessage(name, (byte) 2, message.seqid));
            out.writeStructBegin(new TStruct(name + "_result"));
            out.writeFieldStop();
            out.writeStructEnd();
            out.writeMessageEnd();
            out.getTransport().flush();
            return true;
        }
    }
}
