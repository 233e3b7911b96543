package app.ads;

/**
 * When an analytics event happened, in elapsed realtime milliseconds.
 */
public final class EventStamp {
    public final long realtimeMs;

    public EventStamp(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }

    @Override
    public String toString() {
        return "@" + realtimeMs;
    }
}
