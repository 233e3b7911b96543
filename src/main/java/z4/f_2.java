package z4;

import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;

import app.device.CallbackService;
import app.device.Device;
import app.device.w_2;

/**
 * Full info of the local device: the device with all its services, written as a DeviceServices
 * struct with g(out).
 */
public final class f_2 {
    public Device device;
    public List<CallbackService> services;

    public void g(TProtocol out) throws TException {
        new w_2(this.device, this.services).b(out);
    }
}
