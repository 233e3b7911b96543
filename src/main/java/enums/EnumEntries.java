/*
 * List of enum constants, marked as a Kotlin read-only collection type.
 */
package enums;

import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface EnumEntries<E extends Enum<E>> extends List<E>, KMappedMarker {
}
