package app.ads;

/**
 * Stand-in for an internal piece of the Google Mobile Ads SDK (not served): a future callback (success, failure).
 */
public interface zr1 {
    void d(Object result);

    void h(Throwable error);
}
