/*
 * Carries one device and its service list through Thrift in both directions: a(in) fills the
 * fields, b(out) writes them as a DeviceServices struct. The static readServices and writeServices
 * handle the list, and u_2 and v_2 reuse them.
 */
package app.device;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * A device with the services it offers: device (1) and services (2, a list of descriptions),
 * each present when non-null. Read with a(in), written with b(out).
 */
public final class w_2 {
    public static final TField DEVICE_FIELD = new TField("device", (byte) 12, (short) 1);
    public static final TField SERVICES_FIELD = new TField("services", (byte) 15, (short) 2);

    public Device device;
    public List<CallbackService> services;

    public w_2() {
    }

    public w_2(Device device, List<CallbackService> services) {
        this.device = device;
        this.services = services;
    }

    /**
     * Reads until the stop field, taking id 1 only as a struct and id 2 only as a list. Any other
     * field is skipped, and a field not sent keeps its current value.
     */
    public void a(TProtocol in) throws TException {
        in.readStructBegin();
        while (true) {
            TField field = in.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            if (field.id == 1 && field.type == 12) {
                this.device = new Device();
                this.device.read(in);
            } else if (field.id == 2 && field.type == 15) {
                this.services = readServices(in);
            } else {
                TProtocolUtil.skip(in, field.type);
            }
            in.readFieldEnd();
        }
        in.readStructEnd();
    }

    /**
     * A null field is left out rather than written empty, so a reader sees it as absent.
     */
    public void b(TProtocol out) throws TException {
        out.writeStructBegin(new TStruct("DeviceServices"));
        if (this.device != null) {
            out.writeFieldBegin(DEVICE_FIELD);
            this.device.write(out);
            out.writeFieldEnd();
        }
        if (this.services != null) {
            out.writeFieldBegin(SERVICES_FIELD);
            writeServices(out, this.services);
            out.writeFieldEnd();
        }
        out.writeFieldStop();
        out.writeStructEnd();
    }

    /**
     * The header's size both pre-sizes the ArrayList and counts the elements read, so size 0
     * returns an empty list, never null.
     */
    public static List<CallbackService> readServices(TProtocol in) throws TException {
        TList list = in.readListBegin();
        List<CallbackService> services = new ArrayList<>(list.size);
        for (int i = 0; i < list.size; ++i) {
            CallbackService service = new CallbackService();
            service.read(in);
            services.add(service);
        }
        in.readListEnd();
        return services;
    }

    /**
     * The header gives element type 12 (struct) and the list's size. The list must be non-null,
     * which b checks first.
     */
    public static void writeServices(TProtocol out, List<CallbackService> services) throws TException {
        out.writeListBegin(new TList((byte) 12, services.size()));
        for (CallbackService service : services) {
            service.write(out);
        }
        out.writeListEnd();
    }
}
