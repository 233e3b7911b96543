package enums;

import e8.a_2;

import j6.f_2;

import java.io.Serializable;

/**
 * Read-only list over an enum's constants. It relies on entries[i].ordinal() == i, so lookups go
 * by ordinal and take O(1).
 */
public final class EnumEntriesList<T extends Enum<T>> extends jg.b_2<T> implements EnumEntries<T>, Serializable {
    public final T[] entries;

    public EnumEntriesList(T[] entries) {
        this.entries = entries;
    }

    @Override
    public final int g() {
        return this.entries.length;
    }

    @Override
    public final T get(int i) {
        T[] array = this.entries;
        int length = array.length;
        // Any index outside 0..length-1 throws, including negatives.
        if (i >= 0 && i < length) {
            return array[i];
        }
        throw new IndexOutOfBoundsException(a_2.b("index: ", i, ", size: ", length));
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        f_2.j(element, "element");
        int ordinal = element.ordinal();
        T[] array = this.entries;
        f_2.j(array, "<this>");
        // An ordinal out of range gives null rather than throwing, so the result is -1.
        Enum found = (ordinal < 0 || ordinal > array.length - 1) ? null : array[ordinal];
        // Compared by identity, so a constant of another enum type with the same ordinal gives -1.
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
        f_2.j(element, "element");
        // Enum constants are unique in the array, so the last index equals the first.
        return indexOf(element);
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        Enum element = (Enum) obj;
        f_2.j(element, "element");
        T[] array = this.entries;
        int ordinal = element.ordinal();
        f_2.j(array, "<this>");
        return ((ordinal < 0 || ordinal > array.length - 1) ? null : array[ordinal]) == element;
    }

    /**
     * Only the enum class is written. The list is rebuilt from it on read.
     */
    private final Object writeReplace() {
        return new EnumEntriesSerialized(this.entries);
    }
}
