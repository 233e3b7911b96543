package app.remote;

/**
 * The owner a RemoteInitAction is made with: running the action calls init() on the host it holds.
 * Nothing in the app makes one or hands one on.
 */
public class RemoteInitHost {
    public Host host;

    public interface Host {
        void init();
    }
}
