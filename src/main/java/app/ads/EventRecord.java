package app.ads;

/**
 * The record of one impression request.
 */
public final class EventRecord {
    public final String name;

    public EventRecord(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
