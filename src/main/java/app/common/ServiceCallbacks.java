/*
 * Declares callbacks for a registered service object and for a removal that failed with a reason
 * code.
 */
package app.common;

import org.apache.thrift.TException;

/**
 * Callbacks of a service connection.
 */
public final class ServiceCallbacks {
    public interface Callback {
        void onRegistered(Object service) throws TException;

        void onRemoveFailed(int reason);
    }
}
