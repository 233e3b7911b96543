package app.ads;

/**
 * Stand-in for an internal piece of the Google Mobile Ads SDK (not served): a holder of the ad service supplier c.
 */
public final class c21 {
    public ValueSource c;

    public interface ValueSource {
        Object b();
    }
}
