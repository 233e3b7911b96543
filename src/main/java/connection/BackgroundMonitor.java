package connection;

/**
 * Watches the connection while the app is in the background.
 */
public final class BackgroundMonitor {

    public interface StateListener {

        void logConnectionResult(boolean connected);
    }
}
