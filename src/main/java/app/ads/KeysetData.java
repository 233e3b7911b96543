/*
 * Wraps a parsed Tink Keyset protobuf and exposes its key count, primary key id and keys.
 * parseFrom throws an IOException when the bytes are not a valid keyset.
 */
package app.ads;

import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A Tink keyset as parsed from its binary form: its keys and the id of the primary one.
 */
public final class KeysetData {
    public final Keyset keyset;

    public KeysetData(Keyset keyset) {
        this.keyset = keyset;
    }

    public static KeysetData parseFrom(InputStream stream, ExtensionRegistryLite extensions) throws IOException {
        return new KeysetData(Keyset.parseFrom(stream, extensions));
    }

    public int getKeyCount() {
        return keyset.getKeyCount();
    }

    public List<KeysetKey> getKeyList() {
        // Builds a new list on each call, with one KeysetKey per key in keyset order, so callers
        // may change it freely.
        List<KeysetKey> keys = new ArrayList<>();
        for (Keyset.Key key : keyset.getKeyList()) {
            keys.add(new KeysetKey(key));
        }
        return keys;
    }

    public int getPrimaryKeyId() {
        return keyset.getPrimaryKeyId();
    }
}
