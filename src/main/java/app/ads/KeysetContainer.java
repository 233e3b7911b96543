package app.ads;

import java.util.List;

/**
 * A read keyset and its entries, one per key in key order; an unusable key's entry is null.
 */
public final class KeysetContainer {
    public final KeysetData keyset;
    public final List<KeysetEntry> entries;

    public KeysetContainer(KeysetData keyset, List<KeysetEntry> entries) {
        this.keyset = keyset;
        this.entries = entries;
    }
}
