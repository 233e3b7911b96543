package app.ads;

/**
 * Stand-in for a piece of the media player that the Google Mobile Ads SDK bundles (not served): an ID3 tag header: a major version, b unsynchronized, c frames size.
 */
public final class y4_2 {
    public final int a;
    public final boolean b;
    public final int c;

    public y4_2(int majorVersion, boolean unsynchronized, int framesSize) {
        this.a = majorVersion;
        this.b = unsynchronized;
        this.c = framesSize;
    }
}
