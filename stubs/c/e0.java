package c;

/**
 * Stand-in for a piece of the media player that the Google Mobile Ads SDK bundles (not served): joins a message and a number.
 */
public final class e0 {
    public static String d(String message, int value) {
        return message + value;
    }
}
