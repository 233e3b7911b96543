package app.ads;

/**
 * Stand-in for an internal piece of the Google Mobile Ads SDK (not served): where failures are reported.
 */
public interface EventSink {
    void report(Key key, String name, Throwable error);
}
