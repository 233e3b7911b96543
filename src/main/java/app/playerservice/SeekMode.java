package app.playerservice;

/**
 * Seek modes of the player service.
 */
public enum SeekMode {
    ABSOLUTE, RELATIVE
}
