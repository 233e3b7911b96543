package metrics;

/**
 * An event dropped before it was sent.
 */
public final class DroppedEvent {
    private DroppedEvent() {
    }

    public enum Reason {
        MESSAGE_TOO_OLD
    }
}
