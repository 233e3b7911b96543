package app.ads;

/**
 * Stand-in for an internal piece of the Google Mobile Ads SDK (not served): the flag keys that app.rpc reads: O8 (retry the WebView init), P8 (how many retries).
 */
public final class kp {
    public static final String O8 = "O8";
    public static final String P8 = "P8";
}
