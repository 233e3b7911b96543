/*
 * Holds one device record as a Thrift struct and moves it to and from any TProtocol. write emits
 * the fields in id order 1 to 9, and read loops over field headers until the stop marker, filling
 * the public fields by id and type and skipping anything it does not recognise. Reference fields
 * count as present when non-null, while the optional int depends on the flags in __isset_vector,
 * which read and the setters keep up to date. deepEquals and hashCode apply the same presence
 * rules field by field, and equals delegates to deepEquals.
 */
package app.device;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.TException;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public final class Device implements Serializable {
    // presence flags: [0] deviceType, [1] extProtocolVersion
    public boolean[] __isset_vector;
    
    /**
     * Each field has a Thrift wire type code (11 string, 8 i32, 12 struct, 13 map) and a field id.
     * read requires both to match before decoding, so a peer that uses a different pair for a
     * field would have that field skipped.
     */
    private static final int _TYPE_Device_FRIENDLYNAME = 11;
    private static final int _F_Device_FRIENDLYNAME = 1;
    private static final int _TYPE_Device_UUID = 11;
    private static final int _F_Device_UUID = 2;
    private static final int _TYPE_Device_DEVICETYPE = 8;
    private static final int _F_Device_DEVICETYPE = 3;
    private static final int _TYPE_Device_EXINFO = 12;
    private static final int _F_Device_EXINFO = 4;
    private static final int _TYPE_Device_ROUTES = 13;
    private static final int _F_Device_ROUTES = 5;
    private static final int _TYPE_Device_ACCOUNTHINT = 11;
    private static final int _F_Device_ACCOUNTHINT = 6;
    private static final int _TYPE_Device_FAMILYHINT = 11;
    private static final int _F_Device_FAMILYHINT = 7;
    private static final int _TYPE_Device_CDSID = 11;
    private static final int _F_Device_CDSID = 8;
    private static final int _TYPE_Device_EXTPROTOCOLVERSION = 8;
    private static final int _F_Device_EXTPROTOCOLVERSION = 9;

    /**
     * Header passed to writeFieldBegin, bundling the name, type code and id declared above.
     */
    public static final TField FRIENDLY_NAME_FIELD = new TField("friendlyName", (byte) _TYPE_Device_FRIENDLYNAME, (short) _F_Device_FRIENDLYNAME);
    
    public String friendlyName;
    public static final TField UUID_FIELD = new TField("uuid", (byte) _TYPE_Device_UUID, (short) _F_Device_UUID);
    
    public String uuid;
    public static final TField DEVICE_TYPE_FIELD = new TField("deviceType", (byte) _TYPE_Device_DEVICETYPE, (short) _F_Device_DEVICETYPE);
    
    /**
     * A plain int with no null state, so a fresh instance holds 0 and write always emits it. Flag
     * [0] is set by read and setDeviceType, but write, deepEquals, hashCode and toString do not
     * test it.
     */
    public int deviceType;
    public static final TField EX_INFO_FIELD = new TField("exInfo", (byte) _TYPE_Device_EXINFO, (short) _F_Device_EXINFO);
    
    public DeviceExInfo exInfo;
    public static final TField ROUTES_FIELD = new TField("routes", (byte) _TYPE_Device_ROUTES, (short) _F_Device_ROUTES);
    
    /**
     * Null means the field is absent and is not written. An empty map is written with a count of
     * zero.
     */
    public Map<String, DeviceRoute> routes;
    public static final TField ACCOUNT_HINT_FIELD = new TField("accountHint", (byte) _TYPE_Device_ACCOUNTHINT, (short) _F_Device_ACCOUNTHINT);
    
    public String accountHint;
    public static final TField FAMILY_HINT_FIELD = new TField("familyHint", (byte) _TYPE_Device_FAMILYHINT, (short) _F_Device_FAMILYHINT);
    
    public String familyHint;
    public static final TField CDS_ID_FIELD = new TField("cdsId", (byte) _TYPE_Device_CDSID, (short) _F_Device_CDSID);
    
    public String cdsId;
    public static final TField EXT_PROTOCOL_VERSION_FIELD = new TField("extProtocolVersion", (byte) _TYPE_Device_EXTPROTOCOLVERSION, (short) _F_Device_EXTPROTOCOLVERSION);
    
    /**
     * Written, compared, hashed and printed only when flag [1] is set, so a value assigned
     * directly without setExtProtocolVersion is ignored by all four.
     */
    public int extProtocolVersion;

    // constructor
    public Device() {
        // Both flags start false, so a new instance reports neither int field as received.
        this.__isset_vector = new boolean[2];
    }
    
    // copy constructor
    public Device(Device other) {
        this.__isset_vector = new boolean[2];
        // Copies the presence flags first, so the copy writes and compares the optional int
        // exactly as the source does. The copied length is the source array's length.
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        
        // Strings are immutable, so sharing the reference is enough. The null checks leave the
        // field null when the source has none.
        if (other.friendlyName != null) {
            this.friendlyName = other.friendlyName;
        }
        
        if (other.uuid != null) {
            this.uuid = other.uuid;
        }
        
        // The int fields are copied by value; their flags already came over with the arraycopy
        // above.
        this.deviceType = other.deviceType;
        
        if (other.exInfo != null) {
            // A new DeviceExInfo is built from the source's, so the two devices do not share that
            // object.
            this.exInfo = new DeviceExInfo(other.exInfo);
        }
        
        if (other.routes != null) {
            // Builds a fresh HashMap and a new DeviceRoute for each entry, so the copy shares
            // neither the map nor its route objects with the source. Only the string keys are
            // shared.
            Map<String, DeviceRoute> copiedRoutes = new HashMap<>();
            for (Map.Entry<String, DeviceRoute> entry: other.routes.entrySet()) {
                String key = entry.getKey();
                DeviceRoute value = entry.getValue();
                DeviceRoute copiedValue = new DeviceRoute(value);
                copiedRoutes.put(key, copiedValue);
            }
            this.routes = copiedRoutes;
        }
        
        if (other.accountHint != null) {
            this.accountHint = other.accountHint;
        }
        
        if (other.familyHint != null) {
            this.familyHint = other.familyHint;
        }
        
        if (other.cdsId != null) {
            this.cdsId = other.cdsId;
        }
        
        this.extProtocolVersion = other.extProtocolVersion;
    }
    
    /**
     * Fields go out in id order, each framed by writeFieldBegin and writeFieldEnd, and the struct
     * closes with a stop field. read depends on that stop field to leave its loop.
     */
    public void write(final TProtocol _oprot) throws TException {
        _oprot.writeStructBegin(new TStruct("Device"));
        
        if (this.friendlyName != null) {
            _oprot.writeFieldBegin(FRIENDLY_NAME_FIELD);
            _oprot.writeString(this.friendlyName);
            _oprot.writeFieldEnd();
        }
        
        if (this.uuid != null) {
            _oprot.writeFieldBegin(UUID_FIELD);
            _oprot.writeString(this.uuid);
            _oprot.writeFieldEnd();
        }
        // There is no null check or flag test here, so deviceType is written on every call, 0
        // included.
        _oprot.writeFieldBegin(DEVICE_TYPE_FIELD);
        _oprot.writeI32(this.deviceType);
        _oprot.writeFieldEnd();
        
        if (this.exInfo != null) {
            _oprot.writeFieldBegin(EX_INFO_FIELD);
            this.exInfo.write(_oprot);
            _oprot.writeFieldEnd();
        }
        
        if (this.routes != null) {
            _oprot.writeFieldBegin(ROUTES_FIELD);
            // The map header declares string keys (type 11), struct values (type 12) and the entry
            // count. Each key is then written directly, followed by its route struct. The count
            // must equal the entries written, or a reader would lose its place in the stream.
            _oprot.writeMapBegin(new TMap((byte) 11, (byte) 12, this.routes.size()));
            for (Map.Entry<String, DeviceRoute> entry: this.routes.entrySet()) {
                _oprot.writeString(entry.getKey());
                entry.getValue().write(_oprot);
            }
            _oprot.writeMapEnd();
            _oprot.writeFieldEnd();
        }
        
        if (this.accountHint != null) {
            _oprot.writeFieldBegin(ACCOUNT_HINT_FIELD);
            _oprot.writeString(this.accountHint);
            _oprot.writeFieldEnd();
        }
        
        if (this.familyHint != null) {
            _oprot.writeFieldBegin(FAMILY_HINT_FIELD);
            _oprot.writeString(this.familyHint);
            _oprot.writeFieldEnd();
        }
        
        if (this.cdsId != null) {
            _oprot.writeFieldBegin(CDS_ID_FIELD);
            _oprot.writeString(this.cdsId);
            _oprot.writeFieldEnd();
        }
        // Unlike deviceType, this int is written only when flag [1] is set.
        if (this.__isset_vector[1]) {
            _oprot.writeFieldBegin(EXT_PROTOCOL_VERSION_FIELD);
            _oprot.writeI32(this.extProtocolVersion);
            _oprot.writeFieldEnd();
        }
        
        // struct end
        _oprot.writeFieldStop();
        _oprot.writeStructEnd();
    }
    
    /**
     * Decodes into this instance in place, so fields absent from the input keep whatever value
     * they already had. Field order on the wire does not matter, because each header is dispatched
     * by its id.
     */
    public void read(final TProtocol iprot) throws TException {
        iprot.readStructBegin();
        TField schemeField = null;
        while (true) {
            schemeField = iprot.readFieldBegin();
            // type 0 marks the end of the struct
            if (schemeField.type == 0) {
                break;
            }
            // Dispatches by id. Within each case the type must also match; otherwise the value is
            // passed to TProtocolUtil.skip, which keeps the stream aligned and leaves the field
            // unchanged.
            switch (schemeField.id) {
            // FRIENDLY_NAME(string)
            case _F_Device_FRIENDLYNAME:
                if (schemeField.type == _TYPE_Device_FRIENDLYNAME) {
                    this.friendlyName = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                break;
            // UUID(string)
            case _F_Device_UUID:
                if (schemeField.type == _TYPE_Device_UUID) {
                    this.uuid = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                break;
            // DEVICE_TYPE(i32)
            case _F_Device_DEVICETYPE:
                if (schemeField.type == _TYPE_Device_DEVICETYPE) {
                    this.deviceType = iprot.readI32();
                    // Marks deviceType as received.
                    this.__isset_vector[0] = true;
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                break;
            // EX_INFO(struct)
            case _F_Device_EXINFO:
                if (schemeField.type == _TYPE_Device_EXINFO) {
                    this.exInfo = new DeviceExInfo();
                    this.exInfo.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                break;
            // ROUTES(map)
            case _F_Device_ROUTES:
                if (schemeField.type == _TYPE_Device_ROUTES) {
                    TMap mapHeader = iprot.readMapBegin();
                    // Capacity is twice the declared count; for example, a header of 5 entries
                    // gives 10, so every entry fits without a resize. routes is replaced rather
                    // than merged, and a repeated key overwrites the earlier route.
                    this.routes = new HashMap<String, DeviceRoute>(2*mapHeader.size);
                    for (int i = 0; i < mapHeader.size; ++i) {
                        String key;
                        DeviceRoute value;
                        
                        key = iprot.readString();
                        // Each value is decoded by its own read, which consumes the route struct
                        // up to its stop field before the next key is read.
                        value = new DeviceRoute();
                        value.read(iprot);
                        this.routes.put(key, value);
                    }
                    iprot.readMapEnd();
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                break;
            // ACCOUNT_HINT(string)
            case _F_Device_ACCOUNTHINT:
                if (schemeField.type == _TYPE_Device_ACCOUNTHINT) {
                    this.accountHint = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                break;
            // FAMILY_HINT(string)
            case _F_Device_FAMILYHINT:
                if (schemeField.type == _TYPE_Device_FAMILYHINT) {
                    this.familyHint = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                break;
            // CDS_ID(string)
            case _F_Device_CDSID:
                if (schemeField.type == _TYPE_Device_CDSID) {
                    this.cdsId = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                break;
            // EXT_PROTOCOL_VERSION(i32)
            case _F_Device_EXTPROTOCOLVERSION:
                if (schemeField.type == _TYPE_Device_EXTPROTOCOLVERSION) {
                    this.extProtocolVersion = iprot.readI32();
                    // Setting flag [1] is what makes the value count in write, deepEquals,
                    // hashCode and toString.
                    this.__isset_vector[1] = true;
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                break;
            // Unknown field ids are skipped by their wire type, so data carrying extra fields
            // still decodes.
            default:
                TProtocolUtil.skip(iprot, schemeField.type);
                break;
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }
    
    /**
     * Compares field by field and returns at the first difference. For reference fields, both
     * sides must be null or both non-null and equal, and two nulls match. deviceType is compared
     * by value whatever the flags say. extProtocolVersion matters only when at least one side has
     * flag [1] set; for example, two devices holding versions 3 and 7 with neither flag set are
     * equal.
     */
    public boolean deepEquals(final Device other) {
        // equality check
        if (other != null) {
            boolean this_friendly_name = this.friendlyName != null;
            boolean other_friendly_name = other.friendlyName != null;
            if (this_friendly_name || other_friendly_name) {
                if (!(this_friendly_name && other_friendly_name)) {
                    // return false
                    return false;
                }
                if (!this.friendlyName.equals(other.friendlyName)) {
                    // return false
                    return false;
                }
            }
            boolean this_uuid = this.uuid != null;
            boolean other_uuid = other.uuid != null;
            if (this_uuid || other_uuid) {
                if (!(this_uuid && other_uuid)) {
                    // return false
                    return false;
                }
                if (!this.uuid.equals(other.uuid)) {
                    // return false
                    return false;
                }
            }
            if (this.deviceType != other.deviceType) {
                // return false
                return false;
            }
            boolean this_ex_info = this.exInfo != null;
            boolean other_ex_info = other.exInfo != null;
            if (this_ex_info || other_ex_info) {
                if (!(this_ex_info && other_ex_info)) {
                    // return false
                    return false;
                }
                if (!this.exInfo.deepEquals(other.exInfo)) {
                    // return false
                    return false;
                }
            }
            boolean this_routes = this.routes != null;
            boolean other_routes = other.routes != null;
            if (this_routes || other_routes) {
                if (!(this_routes && other_routes)) {
                    // return false
                    return false;
                }
                // Map.equals needs the same key set and equal values for each key, judged by
                // DeviceRoute.equals rather than a deepEquals call.
                if (!this.routes.equals(other.routes)) {
                    // return false
                    return false;
                }
            }
            boolean this_account_hint = this.accountHint != null;
            boolean other_account_hint = other.accountHint != null;
            if (this_account_hint || other_account_hint) {
                if (!(this_account_hint && other_account_hint)) {
                    // return false
                    return false;
                }
                if (!this.accountHint.equals(other.accountHint)) {
                    // return false
                    return false;
                }
            }
            boolean this_family_hint = this.familyHint != null;
            boolean other_family_hint = other.familyHint != null;
            if (this_family_hint || other_family_hint) {
                if (!(this_family_hint && other_family_hint)) {
                    // return false
                    return false;
                }
                if (!this.familyHint.equals(other.familyHint)) {
                    // return false
                    return false;
                }
            }
            boolean this_cds_id = this.cdsId != null;
            boolean other_cds_id = other.cdsId != null;
            if (this_cds_id || other_cds_id) {
                if (!(this_cds_id && other_cds_id)) {
                    // return false
                    return false;
                }
                if (!this.cdsId.equals(other.cdsId)) {
                    // return false
                    return false;
                }
            }
            boolean this_ext_protocol_version = this.__isset_vector[1];
            boolean other_ext_protocol_version = other.__isset_vector[1];
            if (this_ext_protocol_version || other_ext_protocol_version) {
                if (!(this_ext_protocol_version && other_ext_protocol_version)) {
                    // return false
                    return false;
                }
                if (this.extProtocolVersion != other.extProtocolVersion) {
                    // return false
                    return false;
                }
            }
            
        } else {
            // return false
            return false;
        }
        // return true
        return true;
    }
    
    /**
     * Null and other types give false without reaching deepEquals.
     */
    @Override
    public boolean equals(Object obj) {
        boolean result;
        if (obj == null) {
            result = false;
        } else if (obj instanceof Device) {
            result = deepEquals((Device) obj);
        } else {
            result = false;
        }
        
        return result;
    }
    
    /**
     * Mixes in a presence boolean before each value, in the same field order as deepEquals, so a
     * null field and a present one hash differently.
     */
    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        
        boolean this_friendly_name = this.friendlyName != null;
        builder.append(this_friendly_name);
        if (this_friendly_name) {
            builder.append(this.friendlyName);
        }
        
        boolean this_uuid = this.uuid != null;
        builder.append(this_uuid);
        if (this_uuid) {
            builder.append(this.uuid);
        }
        
        // deviceType is always treated as present, matching its unconditional comparison in
        // deepEquals.
        boolean this_device_type = true;
        builder.append(this_device_type);
        if (this_device_type) {
            builder.append(this.deviceType);
        }
        
        boolean this_ex_info = this.exInfo != null;
        builder.append(this_ex_info);
        if (this_ex_info) {
            // exInfo and routes contribute their own hashCode values.
            builder.append(this.exInfo);
        }
        
        boolean this_routes = this.routes != null;
        builder.append(this_routes);
        if (this_routes) {
            builder.append(this.routes);
        }
        
        boolean this_account_hint = this.accountHint != null;
        builder.append(this_account_hint);
        if (this_account_hint) {
            builder.append(this.accountHint);
        }
        
        boolean this_family_hint = this.familyHint != null;
        builder.append(this_family_hint);
        if (this_family_hint) {
            builder.append(this.familyHint);
        }
        
        boolean this_cds_id = this.cdsId != null;
        builder.append(this_cds_id);
        if (this_cds_id) {
            builder.append(this.cdsId);
        }
        
        // The version is mixed in only with flag [1], mirroring how deepEquals ignores it when
        // neither side has the flag.
        boolean this_ext_protocol_version = this.__isset_vector[1];
        builder.append(this_ext_protocol_version);
        if (this_ext_protocol_version) {
            builder.append(this.extProtocolVersion);
        }
        
        return builder.toHashCode();
    }
    
    /**
     * Sets flag [0] along with the value; write emits deviceType either way.
     */
    public void setDeviceType(final int _value) {
        this.deviceType = _value;
        this.__isset_vector[0] = true;
    }
    
    /**
     * Returns 0 when routes is null instead of throwing, so callers need not test for absence
     * first.
     */
    public int routeCount() {
        return ((this.routes == null) ? 0 : this.routes.size());
    }
    
    /**
     * Creates the map on first use, which also makes routes present for write and deepEquals. A
     * repeated key replaces the earlier route.
     */
    public void putRoute(final String _key, final DeviceRoute _value) {
        if (this.routes == null) {
            this.routes = new HashMap<String, DeviceRoute>();
        }
        this.routes.put(_key, _value);
    }
    
    /**
     * After this call the value is written and compared. No method in this class clears the flag
     * again.
     */
    public void setExtProtocolVersion(final int _value) {
        this.extProtocolVersion = _value;
        this.__isset_vector[1] = true;
    }
    
    /**
     * friendlyName, uuid and deviceType are always printed, with null shown as "null", while later
     * fields appear only when present. A default instance prints Device(friendlyName:null,
     * uuid:null, deviceType:0).
     */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("Device(");
        
        // 1: friendly_name: string
        buf.append("friendlyName:");
        if (this.friendlyName == null) {
            buf.append("null");
        } else {
            buf.append(this.friendlyName);
        }
        buf.append(", ");
        
        // 2: uuid: string
        buf.append("uuid:");
        if (this.uuid == null) {
            buf.append("null");
        } else {
            buf.append(this.uuid);
        }
        buf.append(", ");
        
        // 3: device_type: i32
        buf.append("deviceType:");
        buf.append(this.deviceType);
        
        // 4: ex_info: struct
        if (this.exInfo != null) {
            // Each optional field brings its own leading separator, so omitted fields leave no
            // stray commas.
            buf.append(", ");
            buf.append("exInfo:");
            if (this.exInfo == null) {
                buf.append("null");
            } else {
                buf.append(this.exInfo);
            }
        }
        
        // 5: routes: map
        if (this.routes != null) {
            buf.append(", ");
            buf.append("routes:");
            if (this.routes == null) {
                buf.append("null");
            } else {
                // Relies on the map's own toString, which prints each route through its toString.
                buf.append(this.routes);
            }
        }
        
        // 6: account_hint: string
        if (this.accountHint != null) {
            buf.append(", ");
            buf.append("accountHint:");
            if (this.accountHint == null) {
                buf.append("null");
            } else {
                buf.append(this.accountHint);
            }
        }
        
        // 7: family_hint: string
        if (this.familyHint != null) {
            buf.append(", ");
            buf.append("familyHint:");
            if (this.familyHint == null) {
                buf.append("null");
            } else {
                buf.append(this.familyHint);
            }
        }
        
        // 8: cds_id: string
        if (this.cdsId != null) {
            buf.append(", ");
            buf.append("cdsId:");
            if (this.cdsId == null) {
                buf.append("null");
            } else {
                buf.append(this.cdsId);
            }
        }
        
        // 9: ext_protocol_version: i32
        if (this.__isset_vector[1]) {
            buf.append(", ");
            buf.append("extProtocolVersion:");
            buf.append(this.extProtocolVersion);
        }
        
        buf.append(")");
        return buf.toString();
    }
}
