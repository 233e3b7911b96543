package functions;

/**
 * Told with the cause when a coroutine is cancelled.
 */
public interface CancellationCallback {

    void invoke(Throwable cause);
}
