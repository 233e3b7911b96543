package app.ads;

/**
 * Stand-in for an internal piece of the Google Mobile Ads SDK (not served): an opaque delegate.
 */
public final class zw {
}
