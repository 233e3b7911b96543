package app.binder;

/**
 * Stand-in for a Play services binder service (not served): a bound service connection; getService() gives the service.
 */
public interface ServiceBinder {
    Object getService();
}
