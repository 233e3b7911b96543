package app.ads;

/**
 * Stand-in for an internal piece of the Google Mobile Ads SDK (not served): a task with one step; nothing runs.
 */
public interface v70 {
    void c();
}
