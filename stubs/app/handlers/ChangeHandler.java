package app.handlers;

/**
 * Stand-in for an internal piece of the Google Mobile Ads SDK (not served): handles one value.
 */
public interface ChangeHandler {
    void dispatch(Object value);
}
