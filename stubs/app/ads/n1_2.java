package app.ads;

import java.io.EOFException;

/**
 * Stand-in for a piece of the media player that the Google Mobile Ads SDK bundles (not served): an input over a byte array with a peek position. A peek past the end throws EOFException, unless allowEnd is set and the peek starts at the end, when it returns false.
 */
public final class n1_2 implements w1 {
    public final byte[] source;
    public int position;
    public int peekPosition;

    public n1_2(byte[] source) {
        this.source = source;
    }

    @Override
    public void j() {
        this.peekPosition = this.position;
    }

    // peekFully
    public boolean C(byte[] target, int offset, int length, boolean allowEnd) {
        if (!f(length, allowEnd)) {
            return false;
        }
        System.arraycopy(source, peekPosition - length, target, offset, length);
        return true;
    }

    // advancePeekPosition
    public boolean f(int length, boolean allowEnd) {
        if (peekPosition + length > source.length) {
            if (allowEnd && peekPosition == source.length) {
                return false;
            }
            throw n1_2.<RuntimeException>sneaky(new EOFException());
        }
        peekPosition += length;
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
