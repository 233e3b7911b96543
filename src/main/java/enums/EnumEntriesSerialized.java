/*
 * Serialized form of an enum entries list that keeps only the enum class; reading it back rebuilds
 * the list from that class's constants.
 */
package enums;

import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class EnumEntriesSerialized<E extends Enum<E>> implements Serializable {
    private static final long serialVersionUID = 0L;

    public final Class<E> enumClass;

    public EnumEntriesSerialized(E[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        // The array's component type is the enum class; for example, an array of type Day[] yields
        // Day.
        Class componentType = entries.getClass().getComponentType();
        Intrinsics.checkNotNull(componentType);
        this.enumClass = componentType;
    }

    /**
     * Returns a new list built from the class's constants at read time.
     */
    private final Object readResolve() {
        Class<E> cls = this.enumClass;
        Object[] enumConstants = cls.getEnumConstants();
        Intrinsics.checkNotNullExpressionValue(enumConstants, "c.enumConstants");
        Enum[] enumArr = (Enum[]) enumConstants;
        return EnumEntriesKt.enumEntries(enumArr);
    }
}
