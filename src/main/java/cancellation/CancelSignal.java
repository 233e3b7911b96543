package cancellation;

/**
 * Tells its listener when an operation is cancelled.
 */
public final class CancelSignal {
    private CancelSignal() {
    }

    public interface Listener {

        void onAnimationCancel();
    }
}
