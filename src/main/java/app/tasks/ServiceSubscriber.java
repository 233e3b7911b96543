package app.tasks;

/**
 * Subscribes a listener to a service through its binder.
 */
public interface ServiceSubscriber {
    void subscribe(Object binder, Object listener);
}
