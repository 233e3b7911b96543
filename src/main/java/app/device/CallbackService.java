/*
 * Writes a device service description as a Thrift struct with one optional string field. It reads
 * that field back, skips unknown fields, and compares instances by name.
 */
package app.device;

import java.io.Serializable;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * Description of a service on a device: its name (field 1), present when non-null.
 */
public final class CallbackService implements Serializable {
    public static final TField NAME_FIELD = new TField("name", (byte) 11, (short) 1);

    public String name;

    public CallbackService() {
    }

    public CallbackService(CallbackService other) {
        this.name = other.name;
    }

    public void write(final TProtocol oprot) throws TException {
        oprot.writeStructBegin(new TStruct("CallbackService"));
        // The shared helper writes nothing for a null name, so the field is left out.
        DeviceRoute.writeString(oprot, NAME_FIELD, this.name);
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(final TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            // Type 0 is the stop marker that ends the struct's field list.
            if (field.type == 0) {
                break;
            }
            // Both the id and the type must match; a field 1 of another type is skipped, not
            // misread.
            if (field.id == 1 && field.type == 11) {
                this.name = iprot.readString();
            } else {
                TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    public boolean deepEquals(final CallbackService other) {
        // Null-safe, so two services with null names are equal.
        return other != null && DeviceExInfo.same(this.name, other.name);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CallbackService && deepEquals((CallbackService) obj);
    }

    @Override
    public int hashCode() {
        // Hashes only the name, to match equals; a null name hashes to 0.
        return this.name == null ? 0 : this.name.hashCode();
    }

    @Override
    public String toString() {
        return "CallbackService(name:" + this.name + ")";
    }
}
