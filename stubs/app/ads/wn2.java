package app.ads;

/**
 * Stand-in for an internal piece of the Google Mobile Ads SDK (not served): a constant holder.
 */
public final class wn2 {
    public static int U = 0;
}
