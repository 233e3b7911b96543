package app.cast.media;

public final class ListenerNotifier implements Runnable {
    public final SessionHolder owner;
    public final int state;

    public ListenerNotifier(SessionHolder owner, int state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final void run() {
        SessionHolder holder = this.owner;
        int newState = this.state;
        CastController controller = holder.controller;
        // The state is set to 3 before the loop, but each listener receives the captured state
        // value.
        controller.state = 3;
        // Iteration holds the list's lock, so adding or removing listeners cannot interleave with
        // notification.
        synchronized (controller.listeners) {
            for (StateListener listener : holder.controller.listeners) {
                listener.onStateChanged(newState);
            }
        }
    }
}
