package crypto;

import com.google.crypto.tink.Key;

/**
 * A key of a keyset, as Tink holds it.
 */
public class CryptoKey {
    public final Key key;

    public CryptoKey(Key key) {
        this.key = key;
    }
}
