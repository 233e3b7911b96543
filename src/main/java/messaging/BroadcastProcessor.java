package messaging;

/**
 * Processes the broadcasts of the messaging service one at a time, under lock.
 */
public final class BroadcastProcessor {
    public static final Object lock = new Object();
}
