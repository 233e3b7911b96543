package app.ads;

/**
 * Stand-in for an internal piece of the Google Mobile Ads SDK (not served): a latency reporter.
 */
public interface i12 {
    void b(int code, long startMillis, String detail);

    void f(int code, long startMillis);
}
