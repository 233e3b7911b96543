package app.ads;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.internal.LegacyProtoKey;

import java.security.GeneralSecurityException;

import crypto.CryptoKey;

/**
 * A key that no registered parser reads, kept in its serialized form.
 */
public final class LegacyKey extends CryptoKey {

    public LegacyKey(KeySerialization serialization) throws GeneralSecurityException {
        super(new LegacyProtoKey(serialization.serialization, InsecureSecretKeyAccess.get()));
    }
}
