package components;

/**
 * A component value that may be absent; code is read when its handlers are joined.
 */
public final class OptionalValue {
    public static int code;

    private OptionalValue() {
    }
}
