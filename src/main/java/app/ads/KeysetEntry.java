package app.ads;

import crypto.CryptoKey;

/**
 * One entry of a read keyset: its key.
 */
public final class KeysetEntry {
    public final CryptoKey key;

    public KeysetEntry(CryptoKey key) {
        this.key = key;
    }
}
