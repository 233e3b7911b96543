package app.playerservice;

/**
 * A call the player service refused, with the reason. Unchecked, as the player calls declare none.
 */
public final class PlayerException extends RuntimeException {
    public final ErrorCode code;
    public final String message;

    public PlayerException(ErrorCode code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
