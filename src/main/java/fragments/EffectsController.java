package fragments;

/**
 * Runs the animations of fragment operations; a PendingOperation is one not yet finished.
 */
public final class EffectsController {
    private EffectsController() {
    }

    public static final class PendingOperation {
    }
}
