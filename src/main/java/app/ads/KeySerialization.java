package app.ads;

import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.util.Bytes;

import java.security.GeneralSecurityException;

/**
 * A key in its serialized form; objectIdentifier names the parser that reads it.
 */
public final class KeySerialization {
    public final ProtoKeySerialization serialization;
    public final Bytes objectIdentifier;

    private KeySerialization(ProtoKeySerialization serialization) {
        this.serialization = serialization;
        this.objectIdentifier = serialization.getObjectIdentifier();
    }

    /** An id requirement is needed for every prefix type but RAW, which must have none. */
    public static KeySerialization create(String typeUrl, ByteString value, KeyData.KeyMaterialType keyMaterialType,
            OutputPrefixType outputPrefixType, Integer idRequirement) throws GeneralSecurityException {
        return new KeySerialization(ProtoKeySerialization.create(typeUrl, value, keyMaterialType, outputPrefixType, idRequirement));
    }
}
