package enums;

import java.util.List;

/**
 * A List of one enum type's constants.
 */
public interface EnumEntries<E extends Enum<E>> extends List<E>, tg.a_2 {
}
