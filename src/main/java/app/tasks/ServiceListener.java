package app.tasks;

/**
 * Listens to a service.
 */
public interface ServiceListener {
}
