package app.ads;

import com.google.crypto.tink.proto.OutputPrefixType;

/**
 * The output prefix types of keyset keys; a RAW key's output carries no prefix.
 */
public final class PrefixType {
    public static final OutputPrefixType RAW = OutputPrefixType.RAW;

    private PrefixType() {
    }
}
