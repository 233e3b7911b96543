package app.ads;

/**
 * Stand-in for an internal piece of the Google Mobile Ads SDK (not served): a callback of a service request.
 */
public interface ServiceRequestCallback {
}
