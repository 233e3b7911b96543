package app.device;

import java.util.List;

import org.apache.thrift.TException;

/**
 * Stand-in for the WhisperLink platform host (not served): the registrar service's calls.
 */
public interface DiscoveryService {
    List<Device> getKnownDevices(DeviceQuery query);

    void addRegistrarListener(DeviceCallback listener) throws TException;

    List<String> getAvailableExplorers() throws TException;

    void searchAll(Object filter, List<String> explorers, boolean keepCache) throws TException;
}
