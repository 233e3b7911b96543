package app.ads;

/**
 * Stand-in for an internal piece of the Google Mobile Ads SDK (not served): an event key.
 */
public final class Key {
    public final String name;

    public Key(String name) {
        this.name = name;
    }
}
