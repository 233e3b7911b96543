/*
 * Keeps the registry in force in an atomic reference, reached through the GLOBAL instance, and
 * starts it with an empty parser map. parseKey reads the current registry once per call and looks
 * up a parser under KeySerialization.class paired with the serialization's object identifier. It
 * then wraps the parsed Tink key in a CryptoKey.
 */
package app.ads;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.ProtoKeySerialization;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import crypto.CryptoKey;

/**
 * Holds the registry in force and parses keys with its parsers.
 */
public final class SerializerRegistryHolder {
    public static final SerializerRegistryHolder GLOBAL = new SerializerRegistryHolder();

    public final AtomicReference<SerializerRegistry> registry = new AtomicReference<>(new SerializerRegistry(new HashMap<>()));

    public CryptoKey parseKey(KeySerialization serialization) throws GeneralSecurityException {
        KeyParser<ProtoKeySerialization> parser = registry.get().parserMap.get(new ParserKey(KeySerialization.class, serialization.objectIdentifier));
        if (parser == null) {
            // With no matching parser the call fails here, and the message names the type URL.
            throw new GeneralSecurityException("No parser for " + serialization.serialization.getTypeUrl());
        }
        return new CryptoKey(parser.parseKey(serialization.serialization, InsecureSecretKeyAccess.get()));
    }
}
