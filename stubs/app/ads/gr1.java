package app.ads;

/**
 * Stand-in for an internal piece of the Google Mobile Ads SDK (not served): a latency sink.
 */
public interface gr1 {
    void f(int code, long elapsedMillis, String a, String b, String detail);

    void d(int code, long elapsedMillis);
}
