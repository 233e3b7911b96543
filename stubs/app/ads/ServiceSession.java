package app.ads;

/**
 * Stand-in for an internal piece of the Google Mobile Ads SDK (not served): a session whose sink takes entries.
 */
public final class ServiceSession {
    public final Sink sink;

    public ServiceSession(Sink sink) {
        this.sink = sink;
    }

    public interface Sink {
        void put(Entry entry);
    }
}
