package app.remote;

/**
 * The owner a RemoteSyncAction is made with: running the action calls sync() on the host it holds.
 * Nothing in the app makes one or hands one on.
 */
public class RemoteSyncHost {
    public Host host;

    public interface Host {
        void sync();
    }
}
