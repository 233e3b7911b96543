package app.ads;

/**
 * Stand-in for an internal piece of the Google Mobile Ads SDK (not served): told of a failure.
 */
public interface ErrorHandler {
    void onError(Throwable throwable);
}
