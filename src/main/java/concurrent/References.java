package concurrent;

import java.util.concurrent.atomic.AtomicReference;

import app.ads.SinkAction;

public final class References {

    /**
     * Applies the action to the reference's current value, and does nothing when it holds null.
     */
    public static void applyIfPresent(AtomicReference reference, SinkAction action) {
        Object value = reference.get();
        if (value != null) {
            action.applyTo(value);
        }
    }
}
