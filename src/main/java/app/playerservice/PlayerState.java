package app.playerservice;

/**
 * What the player does, as the player service reports it (its ordinal goes on the wire).
 */
public enum PlayerState {
    UNKNOWN, STOPPED, PLAYING, PAUSED, BUFFERING, LOADING, ERROR
}
