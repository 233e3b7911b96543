/*
 * Wraps the map from parser key to Tink key parser that SerializerRegistryHolder consults when it
 * turns a serialization into a key.
 */
package app.ads;

import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.ProtoKeySerialization;

import java.util.Map;

/**
 * The key parsers that a registry knows.
 */
public final class SerializerRegistry {
    public final Map<ParserKey, KeyParser<ProtoKeySerialization>> parserMap;

    public SerializerRegistry(Map<ParserKey, KeyParser<ProtoKeySerialization>> parserMap) {
        this.parserMap = parserMap;
    }
}
