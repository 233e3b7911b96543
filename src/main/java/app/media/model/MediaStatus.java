package app.media.model;

import app.playerservice.PlayerMode;
import app.playerservice.PlayerState;

/**
 * A player's status: what it does (state), what it shows (mode), and its loop and shuffle
 * settings.
 */
public final class MediaStatus {
    public PlayerState state;
    public PlayerMode mode;
    public boolean looping;
    public boolean shuffle;

    @Override
    public String toString() {
        return "MediaStatus(state:" + state + ", mode:" + mode + ", looping:" + looping + ", shuffle:" + shuffle + ")";
    }
}
