package wc;

/**
 * Stand-in for an internal piece of the Google Mobile Ads SDK (not served): an ad response parcel.
 */
public final class a_2 {
}
