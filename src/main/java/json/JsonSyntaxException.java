package json;

/**
 * Exception raised to indicate a syntax error in a JSON document.
 */
public final class JsonSyntaxException extends JsonParseException {
    /**
     * Being a subclass, this is also caught by handlers for JsonParseException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates an exception with the specified message.
     *
     * @param message detail about the exception.
     */
    public JsonSyntaxException(String message) {
        // Unchecked, like its parent, so callers need not declare it.
        super(message);
    }

    /**
     * Creates an exception with the specified message and cause.
     *
     * @param message detail about the exception.
     * @param cause the root cause.
     */
    public JsonSyntaxException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Creates an exception with the specified cause.
     *
     * @param cause the root cause.
     */
    public JsonSyntaxException(Throwable cause) {
        super(cause);
    }
}
