package common;

/**
 * The state of the connection service; 0 until the service reports another.
 */
public final class ServiceState {
    public static int status;
}
