package app.ads;

/**
 * Stand-in for an internal piece of the Google Mobile Ads SDK (not served): a listener of one value.
 */
public interface mg0 {
    void o(Object value);
}
