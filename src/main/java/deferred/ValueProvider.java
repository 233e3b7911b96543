package deferred;

/**
 * Provides a value that becomes available later.
 */
public interface ValueProvider {
}
