package app.ads;

/**
 * The listener that a media player installs on its own components.
 */
public final class PlaybackListener {
    public final Player player;

    public PlaybackListener(Player player) {
        this.player = player;
    }

    /**
     * The player, with the collector of its analytics events.
     */
    public static final class Player {
        public final Object collector;

        public Player(Object collector) {
            this.collector = collector;
        }
    }
}
