package h9;

/**
 * Stand-in for an internal piece of the Google Mobile Ads SDK (not served): a WebView init result.
 */
public final class u_2 {
}
