// Stand-in for the WhisperLink platform host (not served): the registrar and device manager.
package app.support;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.transport.TMemoryBuffer;

import app.device.CallbackService;
import app.device.Device;
import app.device.DeviceCallback;
import app.device.DeviceQuery;
import app.device.DiscoveryService;
import app.device.UserInfo;
import app.device.w_2;
import z4.f_2;
import z4.i_2;

/**
 * Stand-in for the WhisperLink platform host (not served): the registrar and device manager. It keeps the devices it is given (remoteServicesFound/Lost), answers queries for them, and tells each registered listener of added services and lost routes through that listener's processor (the Thrift calls the real registrar would send).
 */
public final class StandInRegistrar implements DiscoveryService, i_2 {
    public final Map<String, w_2> devices = new HashMap<>();
    public final List<DeviceCallback> listeners = new ArrayList<>();
    public final Map<String, TProcessor> processors = new HashMap<>();
    public final List<CallbackService> localServices = new ArrayList<>();

    public synchronized boolean offers(String uuid, String serviceName) {
        w_2 known = devices.get(uuid);
        if (known == null || known.services == null) {
            return false;
        }
        for (CallbackService service : known.services) {
            if (service.name != null && service.name.equals(serviceName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public synchronized List<Device> getKnownDevices(DeviceQuery query) {
        List<Device> found = new ArrayList<>();
        for (w_2 known : devices.values()) {
            if (query == null || offers(known.device.uuid, query.getServiceName())) {
                found.add(known.device);
            }
        }
        return found;
    }

    @Override
    public synchronized void addRegistrarListener(DeviceCallback listener) {
        listeners.add(listener);
    }

    @Override
    public List<String> getAvailableExplorers() {
        // The stub always reports the same two explorers, "inet" and "tcomm", and finds no others.
        List<String> explorers = new ArrayList<>();
        explorers.add("inet");
        explorers.add("tcomm");
        return explorers;
    }

    @Override
    public void searchAll(Object filter, List<String> explorers, boolean keepCache) throws TException {
        // No search is run here: each listed explorer is reported as searchComplete at once, and
        // the filter and keepCache are not used.
        for (String explorer : explorers) {
            tell("searchComplete", null, null, explorer);
        }
    }

    @Override
    public void d(Device device, List<CallbackService> services, String explorerId) throws TException {
        synchronized (this) {
            devices.put(device.uuid, new w_2(device, services));
        }
        for (CallbackService service : services) {
            tell("serviceAdded", device, service, explorerId);
        }
    }

    @Override
    public void n(Device device, List<CallbackService> services, String explorerId) throws TException {
        synchronized (this) {
            devices.remove(device.uuid);
        }
        for (CallbackService service : services) {
            tell("routeRemoved", device, service, explorerId);
        }
    }

    // Sends one registrar callback to every listener, as a Thrift call through its processor.
    public void tell(String method, Device device, CallbackService service, String text) throws TException {
        List<DeviceCallback> targets;
        synchronized (this) {
            targets = new ArrayList<>(listeners);
        }
        for (DeviceCallback listener : targets) {
            TProcessor processor = processors.get(listener.callbackService.name);
            if (processor == null) {
                continue;
            }
            TMemoryBuffer request = new TMemoryBuffer(256);
            TProtocol out = new TBinaryProtocol(request);
            out.writeMessageBegin(new TMessage(method, (byte) 1, 0));
            out.writeStructBegin(new TStruct(method + "_args"));
            if (device != null) {
                out.writeFieldBegin(DeviceCallback.DEVICE_FIELD);
                device.write(out);
                out.writeFieldEnd();
                out.writeFieldBegin(DeviceCallback.CALLBACK_SERVICE_FIELD);
                service.write(out);
                out.writeFieldEnd();
            }
            if (text != null) {
                out.writeFieldBegin(new org.apache.thrift.protocol.TField("text", (byte) 11, (short) (device != null ? 3 : 1)));
                out.writeString(text);
                out.writeFieldEnd();
            }
            out.writeFieldStop();
            out.writeStructEnd();
            out.writeMessageEnd();
            processor.process(new TBinaryProtocol(request), new TBinaryProtocol(new TMemoryBuffer(64)));
        }
    }

    @Override
    public f_2 x() {
        f_2 info = new f_2();
        info.device = ClientSupport.localDevice;
        info.services = localServices;
        return info;
    }

    @Override
    public synchronized void g(DeviceCallback listener, boolean autoResume) {
        // In this stub autoResume is ignored, and the listener is only added to the list.
        listeners.add(listener);
    }

    @Override
    public synchronized void k(DeviceCallback listener) {
        listeners.remove(listener);
    }

    @Override
    public UserInfo E(boolean forceServerRefresh) {
        // An empty UserInfo comes back every time, and forceServerRefresh has no effect.
        return new UserInfo();
    }

    @Override
    public CallbackService Q(String serviceName) {
        for (CallbackService service : localServices) {
            if (service.name != null && service.name.equals(serviceName)) {
                return service;
            }
        }
        return null;
    }

    @Override
    public w_2 F() {
        return new w_2(ClientSupport.localDevice, localServices);
    }

    @Override
    public w_2 K(w_2 descriptor, String address) throws TException {
        // The address is not used; the device is recorded as found by the "tcomm" explorer, and
        // this handset's own descriptor is returned.
        d(descriptor.device, descriptor.services, "tcomm");
        return F();
    }

    @Override
    public synchronized w_2 j(String sid) {
        for (w_2 known : devices.values()) {
            if (offers(known.device.uuid, sid)) {
                return known;
            }
        }
        return null;
    }

    @Override
    public DeviceCallback u(String serviceName) {
        // This stub gives null for every service name.
        return null;
    }
}
