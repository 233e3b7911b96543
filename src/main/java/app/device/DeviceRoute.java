/*
 * Writes a network route to a device as a Thrift struct of four optional strings and two ports.
 * Strings are written when non-null. Each port is written only after its setter or read marks it
 * present in the flag vector, so a port of 0 can still be sent. read skips unknown fields.
 * Equality compares every field by value but ignores the presence flags.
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
 * One way to reach a device: addresses (1 ipv4, 2 ipv6), ports (3 unsecurePort, 4 securePort,
 * written once set) and uri (5), hostname (6). Routes compare by value, as Device.deepEquals needs.
 */
public final class DeviceRoute implements Serializable {
    public static final TField IPV4_FIELD = new TField("ipv4", (byte) 11, (short) 1);
    public static final TField IPV6_FIELD = new TField("ipv6", (byte) 11, (short) 2);
    public static final TField UNSECURE_PORT_FIELD = new TField("unsecurePort", (byte) 8, (short) 3);
    public static final TField SECURE_PORT_FIELD = new TField("securePort", (byte) 8, (short) 4);
    public static final TField URI_FIELD = new TField("uri", (byte) 11, (short) 5);
    public static final TField HOSTNAME_FIELD = new TField("hostname", (byte) 11, (short) 6);

    // presence flags: [0] unsecurePort, [1] securePort
    public boolean[] __isset_vector = new boolean[2];
    public String ipv4;
    public String ipv6;
    public int unsecurePort;
    public int securePort;
    public String uri;
    public String hostname;

    public DeviceRoute() {
    }

    public DeviceRoute(DeviceRoute other) {
        // The presence flags are copied too, so a copy writes the same ports as its source.
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, 2);
        this.ipv4 = other.ipv4;
        this.ipv6 = other.ipv6;
        this.unsecurePort = other.unsecurePort;
        this.securePort = other.securePort;
        this.uri = other.uri;
        this.hostname = other.hostname;
    }

    public void setUnsecurePort(final int value) {
        // Assigning the field directly would leave the port unwritten; the setter also marks it
        // present.
        this.unsecurePort = value;
        this.__isset_vector[0] = true;
    }

    public void setSecurePort(final int value) {
        this.securePort = value;
        this.__isset_vector[1] = true;
    }

    public void write(final TProtocol oprot) throws TException {
        oprot.writeStructBegin(new TStruct("DeviceRoute"));
        writeString(oprot, IPV4_FIELD, this.ipv4);
        writeString(oprot, IPV6_FIELD, this.ipv6);
        // Written only when marked present, so setUnsecurePort(0) sends 0, while a route whose
        // port was never set sends no field 3.
        if (this.__isset_vector[0]) {
            oprot.writeFieldBegin(UNSECURE_PORT_FIELD);
            oprot.writeI32(this.unsecurePort);
            oprot.writeFieldEnd();
        }
        if (this.__isset_vector[1]) {
            oprot.writeFieldBegin(SECURE_PORT_FIELD);
            oprot.writeI32(this.securePort);
            oprot.writeFieldEnd();
        }
        writeString(oprot, URI_FIELD, this.uri);
        writeString(oprot, HOSTNAME_FIELD, this.hostname);
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Shared with CallbackService; a null value produces no field at all.
     */
    static void writeString(TProtocol oprot, TField field, String value) throws TException {
        if (value != null) {
            oprot.writeFieldBegin(field);
            oprot.writeString(value);
            oprot.writeFieldEnd();
        }
    }

    public void read(final TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            // In Thrift, type 11 is a string and type 8 a 32-bit integer; a field whose type does
            // not match its id falls through to the skip.
            if (field.type == 11 && field.id == 1) {
                this.ipv4 = iprot.readString();
            } else if (field.type == 11 && field.id == 2) {
                this.ipv6 = iprot.readString();
            } else if (field.type == 8 && field.id == 3) {
                // Reading through the setter marks the port present, so a read followed by a write
                // keeps the field.
                setUnsecurePort(iprot.readI32());
            } else if (field.type == 8 && field.id == 4) {
                setSecurePort(iprot.readI32());
            } else if (field.type == 11 && field.id == 5) {
                this.uri = iprot.readString();
            } else if (field.type == 11 && field.id == 6) {
                this.hostname = iprot.readString();
            } else {
                TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    @Override
    public boolean equals(Object obj) {
        // Any object that is not a route, null included, is unequal.
        if (!(obj instanceof DeviceRoute)) {
            return false;
        }
        DeviceRoute other = (DeviceRoute) obj;
        // The presence flags take no part here, so a route with no secure port equals one whose
        // secure port was set to 0.
        return DeviceExInfo.same(this.ipv4, other.ipv4) && DeviceExInfo.same(this.ipv6, other.ipv6)
                && this.unsecurePort == other.unsecurePort && this.securePort == other.securePort
                && DeviceExInfo.same(this.uri, other.uri) && DeviceExInfo.same(this.hostname, other.hostname);
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, so equal routes hash alike.
        return new HashCodeBuilder().append(this.ipv4).append(this.ipv6).append(this.unsecurePort)
                .append(this.securePort).append(this.uri).append(this.hostname).toHashCode();
    }

    @Override
    public String toString() {
        // Ports that were never set still print, as 0.
        return "DeviceRoute(ipv4:" + this.ipv4 + ", ipv6:" + this.ipv6 + ", unsecurePort:" + this.unsecurePort
                + ", securePort:" + this.securePort + ", uri:" + this.uri + ", hostname:" + this.hostname + ")";
    }
}
