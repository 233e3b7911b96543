package app.ads;

/**
 * Stand-in for an internal piece of the Google Mobile Ads SDK (not served): a request handler.
 */
public interface fc0 {
    wc.a_2 g(a40 request);
}
