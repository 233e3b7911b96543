/*
 * Carries no instance data, only a static Thrift field header named "success" with struct type 12
 * and id 0, which can be passed to writeFieldBegin when framing such a field.
 */
package app.device;

import java.io.Serializable;

import org.apache.thrift.protocol.TField;

public final class DeviceCallbackDescriptor implements Serializable {
    
    private static final int _TYPE_DeviceCallbackDescriptor_STRUCTDESC = 12;
    private static final int _F_DeviceCallbackDescriptor_STRUCTDESC = 0;

    // header of the struct field with id 0
    public static final TField STRUCT_DESC_FIELD = new TField("success", (byte) _TYPE_DeviceCallbackDescriptor_STRUCTDESC, (short) _F_DeviceCallbackDescriptor_STRUCTDESC);
    

    // constructor
    public DeviceCallbackDescriptor() {
    }
    
}
