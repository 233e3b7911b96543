/*
 * Writes extended device info as a Thrift struct of two optional strings and an optional nested
 * ExtraInfo. Only non-null fields are written, and read skips unknown fields. Copies duplicate the
 * nested struct. Equality and hashing compare the three fields by value. The null-safe same helper
 * is also used by DeviceRoute and CallbackService.
 */
package app.device;

import java.io.Serializable;

import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * Extended device info, field 4 of Device: manufacturer (1), model (2) and extraInfo (3), each
 * present when non-null.
 */
public final class DeviceExInfo implements Serializable {
    public static final TField MANUFACTURER_FIELD = new TField("manufacturer", (byte) 11, (short) 1);
    public static final TField MODEL_FIELD = new TField("model", (byte) 11, (short) 2);
    /**
     * Type 12 marks a nested struct, which write and read hand to ExtraInfo.
     */
    public static final TField EXTRA_INFO_FIELD = new TField("extraInfo", (byte) 12, (short) 3);

    public String manufacturer;
    public String model;
    public ExtraInfo extraInfo;

    public DeviceExInfo() {
    }

    public DeviceExInfo(DeviceExInfo other) {
        this.manufacturer = other.manufacturer;
        this.model = other.model;
        if (other.extraInfo != null) {
            // The nested struct is copied, not shared, so changing the copy's entries leaves the
            // source unchanged; the strings are shared because they are immutable.
            this.extraInfo = new ExtraInfo(other.extraInfo);
        }
    }

    public void write(final TProtocol oprot) throws TException {
        oprot.writeStructBegin(new TStruct("DeviceExInfo"));
        // Null fields are left out of the output entirely instead of being written empty.
        if (this.manufacturer != null) {
            oprot.writeFieldBegin(MANUFACTURER_FIELD);
            oprot.writeString(this.manufacturer);
            oprot.writeFieldEnd();
        }
        if (this.model != null) {
            oprot.writeFieldBegin(MODEL_FIELD);
            oprot.writeString(this.model);
            oprot.writeFieldEnd();
        }
        if (this.extraInfo != null) {
            oprot.writeFieldBegin(EXTRA_INFO_FIELD);
            this.extraInfo.write(oprot);
            oprot.writeFieldEnd();
        }
        // The stop marker closes the field list; read loops until it sees type 0.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(final TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            if (field.id == 1 && field.type == 11) {
                this.manufacturer = iprot.readString();
            } else if (field.id == 2 && field.type == 11) {
                this.model = iprot.readString();
            } else if (field.id == 3 && field.type == 12) {
                // Each field 3 gets a fresh ExtraInfo, so a repeated field replaces the earlier
                // one.
                this.extraInfo = new ExtraInfo();
                this.extraInfo.read(iprot);
            } else {
                // Fields with an unknown id or an unexpected type are skipped whole.
                TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    public boolean deepEquals(final DeviceExInfo other) {
        return other != null && same(this.manufacturer, other.manufacturer) && same(this.model, other.model)
                && same(this.extraInfo, other.extraInfo);
    }

    static boolean same(Object a, Object b) {
        // Null equals only null; otherwise the first value's equals decides.
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DeviceExInfo && deepEquals((DeviceExInfo) obj);
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as deepEquals, so equal objects hash alike.
        return new HashCodeBuilder().append(this.manufacturer).append(this.model).append(this.extraInfo).toHashCode();
    }

    @Override
    public String toString() {
        return "DeviceExInfo(manufacturer:" + this.manufacturer + ", model:" + this.model + ", extraInfo:" + this.extraInfo + ")";
    }
}
