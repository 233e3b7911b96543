package app.util;

/**
 * Supplies the current value of a setting on each call.
 */
public interface ValueSupplier {

    Object getValue();
}
