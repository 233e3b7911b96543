package app.playerservice;

/**
 * What the player shows, as the player service reports it (its ordinal goes on the wire).
 */
public enum PlayerMode {
    DEFAULT, MUSIC, VIDEO, IMAGE
}
