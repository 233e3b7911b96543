/*
 * Runs a deferred connection callback chosen by kind. Kind 0 applies a connect result to the
 * listener's connection and notifies the connection's registered callbacks. Any other kind
 * forwards the status to onConnectionSuspended on the target.
 */
package app.cast.media;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;

public final class CallbackTask implements Runnable
{
	public final int kind;
    public final Object target;
    public final int status;

	public CallbackTask(Object target, int n, int kind)
	{
		this.kind = kind;
		this.target = target;
		this.status = n;
	}

    @Override
    public final void run()
    {
        switch (kind) {
            case 0: {
                ControllerListener listener = (ControllerListener)target;
                    int i = status;
                    // Status 0 means connected. The state becomes 2 and both flags are set before
                    // any callback runs, so callbacks see the new state.
                    if (i == 0)
                    {
                        listener.connection.connectionState = 2;
                        listener.connection.awaitingAppStatus = true;
                        listener.connection.firstStatus = true;
                        // Holding the list's lock while iterating stops other code that also locks
                        // it from changing the list mid-loop.
                        synchronized (listener.connection.callbacks)
                        {
                            for (ConnectionCallback callback : listener.connection.callbacks) {
                                callback.onConnected();
                            }
                        }
                    } else {
                        listener.connection.connectionState = 1;
                        synchronized (listener.connection.callbacks)
                        {
                            for (ConnectionCallback callback : listener.connection.callbacks) {
                                callback.onConnectionFailed(i);
                            }
                        }
                        // cleanUp is called only after every callback has been told of the
                        // failure.
                        listener.connection.cleanUp();
                    }
                break;
            }
            default:
                (((ConnectionCallbacks) target)).onConnectionSuspended(status);
                break;
        }
    }
}
