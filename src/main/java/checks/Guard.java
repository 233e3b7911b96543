package checks;

public final class Guard {

    /**
     * Throws NullPointerException for a null value, else returns it.
     */
    public static Object notNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
