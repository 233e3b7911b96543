package coroutines;

import functions.CancellationCallback;

/**
 * A completed result together with the callback to run if it is cancelled.
 */
public final class CompletedWithHandler {
    public final Object result;
    public final CancellationCallback onCancellation;

    public CompletedWithHandler(Object result, CancellationCallback onCancellation) {
        this.result = result;
        this.onCancellation = onCancellation;
    }
}
