package app.ads;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;

/**
 * The protobuf extension registries that keysets are parsed with.
 */
public final class ProtoExtensions {
    public static final ExtensionRegistryLite EMPTY = ExtensionRegistryLite.getEmptyRegistry();

    private ProtoExtensions() {
    }
}
