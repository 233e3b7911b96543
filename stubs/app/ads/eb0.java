package app.ads;

/**
 * Stand-in for an internal piece of the Google Mobile Ads SDK (not served): a view delegate; nothing is drawn.
 */
public interface eb0 {
    void G0();
}
