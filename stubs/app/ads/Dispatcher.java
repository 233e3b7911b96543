package app.ads;

/**
 * Stand-in for an internal piece of the Google Mobile Ads SDK (not served): forwards a request.
 */
public interface Dispatcher {
    void forward(ads.Request request);
}
