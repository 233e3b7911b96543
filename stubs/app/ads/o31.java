package app.ads;

/**
 * Stand-in for an internal piece of the Google Mobile Ads SDK (not served): the ad request service; it answers no ad.
 */
public interface o31 {
    wc.a_2 C6(a40 request, int callingUid);
}
