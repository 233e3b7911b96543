/*
 * A Runnable that sets the owner's connection state to 3 and then passes its stored state value to
 * every registered connection callback.
 */
package app.cast.media;

public final class ListenerNotifier implements Runnable {
    public final ControllerListener owner;
    public final int state;

    public ListenerNotifier(ControllerListener owner, int state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final void run() {
        int newState = this.state;
        CastConnection controller = this.owner.connection;
        // The state becomes 3 before any callback runs, whatever value is then reported.
        controller.connectionState = 3;
        // Callbacks are called while the list's lock is held, so code that also synchronizes on
        // this list cannot change it during the loop.
        synchronized (controller.callbacks) {
            for (ConnectionCallback listener : controller.callbacks) {
                listener.onStateChanged(newState);
            }
        }
    }
}
