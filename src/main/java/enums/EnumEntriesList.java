/*
 * Read-only list over an array of enum constants. Lookups treat an element's ordinal as its index
 * and confirm the match by identity, so indexOf and contains run in constant time. When
 * serialized, the list is replaced by an EnumEntriesSerialized that records only the enum class.
 */
package enums;

import kotlin.collections.AbstractList;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class EnumEntriesList<T extends Enum<T>> extends AbstractList<T> implements EnumEntries<T>, Serializable {
    /**
     * Lookups assume that the constant at each index has that index as its ordinal.
     */
    public final T[] entries;

    public EnumEntriesList(T[] entries) {
        this.entries = entries;
    }

    @Override
    public final int getSize() {
        return this.entries.length;
    }

    @Override
    public final T get(int i) {
        T[] array = this.entries;
        int length = array.length;
        if (i >= 0 && i < length) {
            return array[i];
        }
        throw new IndexOutOfBoundsException("index: " + i + ", size: " + length);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        T[] array = this.entries;
        Intrinsics.checkNotNullParameter(array, "<this>");
        // An out-of-range ordinal maps to null; for example, ordinal 5 in a 3-element array gives
        // -1.
        Enum found = (ordinal < 0 || ordinal > array.length - 1) ? null : array[ordinal];
        // The identity check rejects a constant of another enum that shares the same ordinal.
        if (found == element) {
            return ordinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        // Each constant appears only once, so its last index is also its first.
        return indexOf(element);
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        T[] array = this.entries;
        int ordinal = element.ordinal();
        Intrinsics.checkNotNullParameter(array, "<this>");
        return ((ordinal < 0 || ordinal > array.length - 1) ? null : array[ordinal]) == element;
    }

    /**
     * Java serialization writes the EnumEntriesSerialized returned here in place of the list.
     */
    private final Object writeReplace() {
        return new EnumEntriesSerialized(this.entries);
    }
}
