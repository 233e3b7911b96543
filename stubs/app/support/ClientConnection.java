package app.support;

import org.apache.thrift.TException;

import app.device.Device;

/**
 * Stand-in for the WhisperLink platform host (not served): a connection to a service: open() gives the service's client (the target resolved for it), or throws when there is none; close() ends it.
 */
public final class ClientConnection<S, F> {
    public final Device device;
    public final Object target;
    public final Object callbacks;
    public final Object extra;
    public boolean reconnectOnFailure;
    public boolean open;

    public ClientConnection(Device device, Object target, Object callbacks, Object extra) {
        this.device = device;
        this.target = target;
        this.callbacks = callbacks;
        this.extra = extra;
    }

    @SuppressWarnings("unchecked")
    public S open() throws TException {
        if (target == null) {
            throw new TException("No such service on " + (device == null ? "this device" : device.uuid));
        }
        open = true;
        return (S) target;
    }

    public void close() {
        open = false;
    }

    @Override
    public String toString() {
        return "ClientConnection(" + target + ")";
    }
}
