package app.ads;

/**
 * Stand-in for a piece of the media player that the Google Mobile Ads SDK bundles (not served): one ID3 frame: its id and its raw body.
 */
public final class a5_2 {
    public final String id;
    public final byte[] data;

    public a5_2(String id, byte[] data) {
        this.id = id;
        this.data = data;
    }
}
