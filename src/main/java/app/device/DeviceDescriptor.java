/*
 * Holds no instance data; it exposes only a static Thrift field header named "success", typed as a
 * struct (12) with field id 0.
 */
package app.device;

import java.io.Serializable;

import org.apache.thrift.protocol.TField;

public final class DeviceDescriptor implements Serializable {
    
    private static final int _TYPE_DeviceDescriptor_STRUCTDESC = 12;
    private static final int _F_DeviceDescriptor_STRUCTDESC = 0;

    // header of the struct field with id 0
    public static final TField STRUCT_DESC_FIELD = new TField("success", (byte) _TYPE_DeviceDescriptor_STRUCTDESC, (short) _F_DeviceDescriptor_STRUCTDESC);
    

    // constructor
    public DeviceDescriptor() {
    }
    
}
