package app.ads;

/**
 * Stand-in for a piece of the media player that the Google Mobile Ads SDK bundles (not served): an input that can be peeked ahead of its read position.
 */
public interface w1 {
    // resetPeekPosition
    void j();
}
