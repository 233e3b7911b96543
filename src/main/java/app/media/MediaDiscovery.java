/*
 * Declares the listener a discovery uses to report players found, players lost, and failure.
 */
package app.media;

/**
 * Discovery of media players.
 */
public interface MediaDiscovery {
    interface DiscoveryListener {
        void playerDiscovered(MediaDevice device);

        void playerLost(MediaDevice device);

        void discoveryFailure();
    }
}
