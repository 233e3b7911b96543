package app.remote;

/**
 * The owner a RemoteRefreshAction is made with: running the action calls refresh() on the host it holds.
 * Nothing in the app makes one or hands one on.
 */
public class RemoteRefreshHost {
    public Host host;

    public interface Host {
        void refresh();
    }
}
