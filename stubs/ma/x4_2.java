package ma;

/**
 * Stand-in for a piece of the media player that the Google Mobile Ads SDK bundles (not served): decides which ID3 frames to decode, by version and id bytes.
 */
public interface x4_2 {
    boolean a(int majorVersion, int id0, int id1, int id2, int id3);
}
