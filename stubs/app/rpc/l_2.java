package app.rpc;

/**
 * Stand-in for an internal piece of the Google Mobile Ads SDK (not served): a callback with one action.
 */
public interface l_2 {
    void a();
}
