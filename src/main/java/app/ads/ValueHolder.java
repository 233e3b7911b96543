package app.ads;

/**
 * Holds one value, null until it is set.
 */
public final class ValueHolder {
    public Object value;
}
