package app.ads;

import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.OutputPrefixType;

/**
 * One key of a keyset: its id, key material, output prefix type and status.
 */
public final class KeysetKey {
    public final Keyset.Key key;

    public KeysetKey(Keyset.Key key) {
        this.key = key;
    }

    public int getKeyId() {
        return key.getKeyId();
    }

    public KeyData getKeyData() {
        return key.getKeyData();
    }

    public OutputPrefixType getOutputPrefixType() {
        return key.getOutputPrefixType();
    }

    public KeyStatusType getStatus() {
        return key.getStatus();
    }
}
