package app.tasks;

/**
 * A request to a service.
 */
public interface ServiceRequest {
}
