/*
 * Decodes the arguments of a remoteServicesFound call from a Thrift stream: a(in) reads fields
 * until the stop field, keeps the three it knows and skips the rest.
 */
package app.device;

import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;

/**
 * Arguments of the device-manager call remoteServicesFound: the device (1), its services (2) and the explorer
 * that reported them (3). Read with a(in).
 */
public final class u_2 {
    public Device v;
    public List<CallbackService> w;
    public String x;

    public void a(TProtocol in) throws TException {
        in.readStructBegin();
        while (true) {
            TField field = in.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            // A field is kept only when both id and type match (12 struct, 15 list, 11 string). A
            // match on id alone is skipped, and a field not sent keeps its previous value.
            if (field.id == 1 && field.type == 12) {
                this.v = new Device();
                this.v.read(in);
            } else if (field.id == 2 && field.type == 15) {
                this.w = w_2.readServices(in);
            } else if (field.id == 3 && field.type == 11) {
                this.x = in.readString();
            } else {
                TProtocolUtil.skip(in, field.type);
            }
            in.readFieldEnd();
        }
        in.readStructEnd();
    }
}
