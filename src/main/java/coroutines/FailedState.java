package coroutines;

/**
 * The state of a coroutine that completed with an exception.
 */
public final class FailedState {
    public final Throwable cause;

    public FailedState(Throwable cause) {
        this.cause = cause;
    }
}
