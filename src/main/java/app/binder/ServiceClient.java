package app.binder;

/**
 * A client of a bound service.
 */
public interface ServiceClient {
}
