package app.ads;

/**
 * Stand-in for an internal piece of the Google Mobile Ads SDK (not served): a listener action.
 */
public interface b21 {
    void e_6(Object listener);
}
