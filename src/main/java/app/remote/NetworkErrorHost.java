package app.remote;

/**
 * The owner a NetworkErrorAction is made with: running the action calls showNetworkError() on the host it holds.
 * Nothing in the app makes one or hands one on.
 */
public class NetworkErrorHost {
    public Host host;

    public interface Host {
        void showNetworkError();
    }
}
