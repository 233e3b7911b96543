package app.media.model;

/**
 * Told of each status a player pushes, with the player's clock at that time.
 */
public interface StatusListener {
    void onStatusChange(MediaStatus status, long clock);
}
