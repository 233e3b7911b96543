package app.ads;

/**
 * Stand-in for an internal piece of the Google Mobile Ads SDK (not served): an event's key and name.
 */
public final class Envelope {
    public final Object key;
    public final String name;

    public Envelope(Object key, String name) {
        this.key = key;
        this.name = name;
    }
}
