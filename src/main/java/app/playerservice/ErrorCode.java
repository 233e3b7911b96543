package app.playerservice;

/**
 * Why the player service refused a call.
 */
public enum ErrorCode {
    UNKNOWN, INVALID_ARGUMENT, INVALID_STATE, NOT_SUPPORTED
}
