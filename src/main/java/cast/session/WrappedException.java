/*
 * Checked exception that only carries another exception as its cause.
 */
package cast.session;

public final class WrappedException extends Exception {
    public WrappedException(Exception exc) {
        super(exc);
    }
}
