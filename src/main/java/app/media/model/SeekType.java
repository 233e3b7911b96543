package app.media.model;

/**
 * Whether a seek position is from the start of the media or from the current position.
 */
public enum SeekType {
    Absolute, Relative
}
