package events;

import app.ads.EventStamp;

/**
 * An analytics event that carries only a name.
 */
public final class NamedEvent {
    public final EventStamp time;
    public final String name;

    public NamedEvent(EventStamp time, String name) {
        this.time = time;
        this.name = name;
    }

    @Override
    public String toString() {
        return name + time;
    }
}
