package z4;

import java.util.List;

import org.apache.thrift.TException;

import app.device.CallbackService;
import app.device.Device;
import app.device.DeviceCallback;
import app.device.UserInfo;
import app.device.w_2;

/**
 * The device-manager service that MessageDispatcher's processor calls, one method per call name:
 * x getFullDeviceInfo, g/k register/deregisterUserListener, E getCurrentUserInfo, Q getLocalService,
 * F getDeviceServices, K exchangeDeviceServices, j getDeviceServicesBySid, d/n
 * remoteServicesFound/Lost, u getDataExporterFor.
 */
public interface i_2 {
    f_2 x() throws TException;

    void g(DeviceCallback listener, boolean autoResume) throws TException;

    void k(DeviceCallback listener) throws TException;

    UserInfo E(boolean forceServerRefresh) throws TException;

    CallbackService Q(String serviceName) throws TException;

    w_2 F() throws TException;

    w_2 K(w_2 descriptor, String address) throws TException;

    w_2 j(String sid) throws TException;

    void d(Device device, List<CallbackService> services, String explorerId) throws TException;

    void n(Device device, List<CallbackService> services, String explorerId) throws TException;

    DeviceCallback u(String serviceName) throws TException;
}
