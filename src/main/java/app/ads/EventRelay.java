package app.ads;

/**
 * Relays a media player's events to its listener.
 */
public final class EventRelay {
    public final Object listener;

    public EventRelay(Object listener) {
        this.listener = listener;
    }
}
