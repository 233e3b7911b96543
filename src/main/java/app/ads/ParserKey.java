package app.ads;

import java.util.Objects;

/**
 * Finds a key parser by the class of the serialization it reads and its object identifier.
 */
public final class ParserKey {
    public final Class<?> serializationClass;
    public final Object objectIdentifier;

    public ParserKey(Class<?> serializationClass, Object objectIdentifier) {
        this.serializationClass = serializationClass;
        this.objectIdentifier = objectIdentifier;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ParserKey)) {
            return false;
        }
        ParserKey key = (ParserKey) other;
        return serializationClass.equals(key.serializationClass) && objectIdentifier.equals(key.objectIdentifier);
    }

    @Override
    public int hashCode() {
        return Objects.hash(serializationClass, objectIdentifier);
    }
}
