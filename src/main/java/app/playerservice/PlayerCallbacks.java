package app.playerservice;

/**
 * Callbacks handed to a player service connection.
 */
public final class PlayerCallbacks {
    /**
     * For connections that need no callbacks.
     */
    public static final class NoOpCallbacks {
    }
}
