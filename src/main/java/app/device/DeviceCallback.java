/*
 * Pairs a Device with a CallbackService and two optional strings, as a Thrift struct serialized
 * through any TProtocol. write and read nest the Device and CallbackService codecs inside this
 * struct's own field framing, so each nested struct is read up to its own stop field before this
 * loop resumes. Every field is a reference and counts as present only when non-null. deepEquals
 * and hashCode follow that rule, and equals delegates to deepEquals. The copy constructor
 * duplicates both nested structs and shares only the strings.
 */
package app.device;

import java.io.Serializable;

import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.TException;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public final class DeviceCallback implements Serializable {
    
    /**
     * Wire type codes and ids: 12 is a Thrift struct and 11 a string. read requires both to match
     * before decoding a field.
     */
    private static final int _TYPE_DeviceCallback_DEVICE = 12;
    private static final int _F_DeviceCallback_DEVICE = 1;
    private static final int _TYPE_DeviceCallback_CALLBACKSERVICE = 12;
    private static final int _F_DeviceCallback_CALLBACKSERVICE = 2;
    private static final int _TYPE_DeviceCallback_COMMCHANNELID = 11;
    private static final int _F_DeviceCallback_COMMCHANNELID = 3;
    private static final int _TYPE_DeviceCallback_CONNINFO = 11;
    private static final int _F_DeviceCallback_CONNINFO = 4;

    public static final TField DEVICE_FIELD = new TField("device", (byte) _TYPE_DeviceCallback_DEVICE, (short) _F_DeviceCallback_DEVICE);
    
    /**
     * Null means absent, so write leaves the field out and deepEquals treats two nulls as equal.
     */
    public Device device;
    public static final TField CALLBACK_SERVICE_FIELD = new TField("callbackService", (byte) _TYPE_DeviceCallback_CALLBACKSERVICE, (short) _F_DeviceCallback_CALLBACKSERVICE);
    
    public CallbackService callbackService;
    public static final TField COMM_CHANNEL_ID_FIELD = new TField("commChannelId", (byte) _TYPE_DeviceCallback_COMMCHANNELID, (short) _F_DeviceCallback_COMMCHANNELID);
    
    public String commChannelId;
    public static final TField CONN_INFO_FIELD = new TField("connInfo", (byte) _TYPE_DeviceCallback_CONNINFO, (short) _F_DeviceCallback_CONNINFO);
    
    public String connInfo;

    // constructor
    public DeviceCallback() {
    }
    
    // copy constructor
    public DeviceCallback(DeviceCallback other) {
        // Nested structs are rebuilt through their copy constructors, so the copy gets its own
        // Device and CallbackService objects instead of sharing them. The strings are immutable
        // and shared as they are.
        if (other.device != null) {
            this.device = new Device(other.device);
        }
        
        if (other.callbackService != null) {
            this.callbackService = new CallbackService(other.callbackService);
        }
        
        if (other.commChannelId != null) {
            this.commChannelId = other.commChannelId;
        }
        
        if (other.connInfo != null) {
            this.connInfo = other.connInfo;
        }
    }
    
    /**
     * Writes only non-null fields, in id order, and always ends with a stop field. An empty
     * instance produces just the struct framing and the stop marker.
     */
    public void write(final TProtocol _oprot) throws TException {
        _oprot.writeStructBegin(new TStruct("DeviceCallback"));
        
        if (this.device != null) {
            _oprot.writeFieldBegin(DEVICE_FIELD);
            // Device.write emits its own struct framing and stop field between this field's begin
            // and end calls.
            this.device.write(_oprot);
            _oprot.writeFieldEnd();
        }
        
        if (this.callbackService != null) {
            _oprot.writeFieldBegin(CALLBACK_SERVICE_FIELD);
            this.callbackService.write(_oprot);
            _oprot.writeFieldEnd();
        }
        
        if (this.commChannelId != null) {
            _oprot.writeFieldBegin(COMM_CHANNEL_ID_FIELD);
            _oprot.writeString(this.commChannelId);
            _oprot.writeFieldEnd();
        }
        
        if (this.connInfo != null) {
            _oprot.writeFieldBegin(CONN_INFO_FIELD);
            _oprot.writeString(this.connInfo);
            _oprot.writeFieldEnd();
        }
        
        // struct end
        _oprot.writeFieldStop();
        _oprot.writeStructEnd();
    }
    
    
    /**
     * Fills this instance in place, so fields missing from the input keep their old values. A
     * field whose type does not match is skipped rather than rejected.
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
            switch (schemeField.id) {
            // DEVICE(struct)
            case _F_DeviceCallback_DEVICE:
                if (schemeField.type == _TYPE_DeviceCallback_DEVICE) {
                    // A new Device is created for each occurrence, so a repeated device field
                    // replaces the earlier one rather than merging into it.
                    this.device = new Device();
                    this.device.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                break;
            // CALLBACK_SERVICE(struct)
            case _F_DeviceCallback_CALLBACKSERVICE:
                if (schemeField.type == _TYPE_DeviceCallback_CALLBACKSERVICE) {
                    this.callbackService = new CallbackService();
                    this.callbackService.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                break;
            // COMM_CHANNEL_ID(string)
            case _F_DeviceCallback_COMMCHANNELID:
                if (schemeField.type == _TYPE_DeviceCallback_COMMCHANNELID) {
                    this.commChannelId = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                break;
            // CONN_INFO(string)
            case _F_DeviceCallback_CONNINFO:
                if (schemeField.type == _TYPE_DeviceCallback_CONNINFO) {
                    this.connInfo = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                break;
            // Unknown ids are skipped by their wire type, so extra fields in the input do not stop
            // decoding.
            default:
                TProtocolUtil.skip(iprot, schemeField.type);
                break;
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }
    
    /**
     * Returns at the first mismatch. Null-ness must agree on both sides. Nested structs are
     * compared with their own deepEquals and strings with String.equals; for example, two
     * instances holding equal devices and both connInfo values null are equal.
     */
    public boolean deepEquals(final DeviceCallback other) {
        // equality check
        if (other != null) {
            boolean this_device = this.device != null;
            boolean other_device = other.device != null;
            if (this_device || other_device) {
                if (!(this_device && other_device)) {
                    // return false
                    return false;
                }
                if (!this.device.deepEquals(other.device)) {
                    // return false
                    return false;
                }
            }
            boolean this_callback_service = this.callbackService != null;
            boolean other_callback_service = other.callbackService != null;
            if (this_callback_service || other_callback_service) {
                if (!(this_callback_service && other_callback_service)) {
                    // return false
                    return false;
                }
                if (!this.callbackService.deepEquals(other.callbackService)) {
                    // return false
                    return false;
                }
            }
            boolean this_comm_channel_id = this.commChannelId != null;
            boolean other_comm_channel_id = other.commChannelId != null;
            if (this_comm_channel_id || other_comm_channel_id) {
                if (!(this_comm_channel_id && other_comm_channel_id)) {
                    // return false
                    return false;
                }
                if (!this.commChannelId.equals(other.commChannelId)) {
                    // return false
                    return false;
                }
            }
            boolean this_conn_info = this.connInfo != null;
            boolean other_conn_info = other.connInfo != null;
            if (this_conn_info || other_conn_info) {
                if (!(this_conn_info && other_conn_info)) {
                    // return false
                    return false;
                }
                if (!this.connInfo.equals(other.connInfo)) {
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
     * Only DeviceCallback instances reach deepEquals; null and other types give false.
     */
    @Override
    public boolean equals(Object obj) {
        boolean result;
        if (obj == null) {
            result = false;
        } else if (obj instanceof DeviceCallback) {
            result = deepEquals((DeviceCallback) obj);
        } else {
            result = false;
        }
        
        return result;
    }
    
    /**
     * Mixes in a presence flag and then the value for each field, matching the null rules of
     * deepEquals. The nested device contributes Device.hashCode, which hashes its own fields the
     * same way.
     */
    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        
        boolean this_device = this.device != null;
        builder.append(this_device);
        if (this_device) {
            builder.append(this.device);
        }
        
        boolean this_callback_service = this.callbackService != null;
        builder.append(this_callback_service);
        if (this_callback_service) {
            builder.append(this.callbackService);
        }
        
        boolean this_comm_channel_id = this.commChannelId != null;
        builder.append(this_comm_channel_id);
        if (this_comm_channel_id) {
            builder.append(this.commChannelId);
        }
        
        boolean this_conn_info = this.connInfo != null;
        builder.append(this_conn_info);
        if (this_conn_info) {
            builder.append(this.connInfo);
        }
        
        return builder.toHashCode();
    }
    
    /**
     * device and callbackService are always printed, showing "null" when absent, while the two
     * strings appear only when non-null. An empty instance prints DeviceCallback(device:null,
     * callbackService:null).
     */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("DeviceCallback(");
        
        // 1: device: struct
        buf.append("device:");
        if (this.device == null) {
            buf.append("null");
        } else {
            buf.append(this.device);
        }
        buf.append(", ");
        
        // 2: callback_service: struct
        buf.append("callbackService:");
        if (this.callbackService == null) {
            buf.append("null");
        } else {
            buf.append(this.callbackService);
        }
        
        // 3: comm_channel_id: string
        if (this.commChannelId != null) {
            // The separator is added only together with the field, so absent strings leave no
            // trailing comma.
            buf.append(", ");
            buf.append("commChannelId:");
            if (this.commChannelId == null) {
                buf.append("null");
            } else {
                buf.append(this.commChannelId);
            }
        }
        
        // 4: conn_info: string
        if (this.connInfo != null) {
            buf.append(", ");
            buf.append("connInfo:");
            if (this.connInfo == null) {
                buf.append("null");
            } else {
                buf.append(this.connInfo);
            }
        }
        
        buf.append(")");
        return buf.toString();
    }
}
