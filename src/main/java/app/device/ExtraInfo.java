/*
 * Writes a string-to-string map as a Thrift struct with one optional map field. It reads the map
 * back into a fresh HashMap and compares instances by their entries.
 */
package app.device;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * Free-form string entries of DeviceExInfo (field 1, a string to string map), such as
 * "FlingSDKVersion" or "dev.amazon.device.type".
 */
public final class ExtraInfo implements Serializable {
    /**
     * Type 13 is the Thrift map type.
     */
    public static final TField ENTRIES_FIELD = new TField("entries", (byte) 13, (short) 1);

    public Map<String, String> entries;

    public ExtraInfo() {
    }

    public ExtraInfo(ExtraInfo other) {
        if (other.entries != null) {
            // The map is copied, so later changes to either object's entries do not reach the
            // other.
            this.entries = new HashMap<>(other.entries);
        }
    }

    public void write(final TProtocol oprot) throws TException {
        oprot.writeStructBegin(new TStruct("ExtraInfo"));
        // A null map writes no field, while an empty map writes field 1 with zero entries.
        if (this.entries != null) {
            oprot.writeFieldBegin(ENTRIES_FIELD);
            // Keys and values are both declared as strings, and the size tells the reader how many
            // pairs follow.
            oprot.writeMapBegin(new TMap((byte) 11, (byte) 11, this.entries.size()));
            for (Map.Entry<String, String> entry : this.entries.entrySet()) {
                oprot.writeString(entry.getKey());
                oprot.writeString(entry.getValue());
            }
            oprot.writeMapEnd();
            oprot.writeFieldEnd();
        }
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
            if (field.id == 1 && field.type == 13) {
                TMap map = iprot.readMapBegin();
                // Capacity 2 * size avoids rehashing while the map fills; for example, 3 entries
                // start the map at capacity 6, which rounds up to 8 with a threshold of 6.
                this.entries = new HashMap<>(2 * map.size);
                for (int i = 0; i < map.size; ++i) {
                    String key = iprot.readString();
                    // A repeated key keeps the later value.
                    this.entries.put(key, iprot.readString());
                }
                iprot.readMapEnd();
            } else {
                TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    @Override
    public boolean equals(Object obj) {
        // Two objects with null maps are equal, but a null map differs from an empty one.
        return obj instanceof ExtraInfo && DeviceExInfo.same(this.entries, ((ExtraInfo) obj).entries);
    }

    @Override
    public int hashCode() {
        return this.entries == null ? 0 : this.entries.hashCode();
    }

    @Override
    public String toString() {
        return "ExtraInfo(entries:" + this.entries + ")";
    }
}
