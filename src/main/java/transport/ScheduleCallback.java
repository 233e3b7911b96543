package transport;

/**
 * Told when a scheduled upload fails.
 */
public interface ScheduleCallback {

    void handleError(Exception error);
}
