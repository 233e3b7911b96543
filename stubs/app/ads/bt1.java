package app.ads;

/**
 * Stand-in for a piece of the media player that the Google Mobile Ads SDK bundles (not served): a byte array read from position b up to limit c_4 (a is the data).
 */
public final class bt1 {
    public byte[] a;
    public int b;
    public int c_4;

    public bt1(int limit) {
        this.a = new byte[limit];
        this.c_4 = limit;
    }

    public bt1(byte[] data, int limit) {
        this.a = data;
        this.c_4 = limit;
    }

    // setPosition
    public void j(int position) {
        this.b = position;
    }

    // skipBytes
    public void k(int count) {
        this.b += count;
    }

    // setLimit
    public void i(int limit) {
        this.c_4 = limit;
    }

    // readUnsignedByte
    public int x() {
        return a[b++] & 0xFF;
    }

    // readUnsignedInt24
    public int z() {
        return (x() << 16) | (x() << 8) | x();
    }

    // readInt
    public int s() {
        return (x() << 24) | (x() << 16) | (x() << 8) | x();
    }

    // readSynchSafeInt: four bytes of seven bits each
    public int w() {
        return (x() << 21) | (x() << 14) | (x() << 7) | x();
    }
}
