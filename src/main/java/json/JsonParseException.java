package json;

/**
 * This exception is raised if there is a serious issue that occurs during parsing of a Json
 * string.
 */
public class JsonParseException extends RuntimeException {
    /**
     * Keep this value fixed so serialized instances stay readable.
     */
    public static final long serialVersionUID = -4086729973971783390L;

    /**
     * Creates exception with the specified message.
     *
     * @param message detail about the exception.
     */
    public JsonParseException(String message) {
        super(message);
    }

    /**
     * Creates exception with the specified message and cause.
     *
     * @param message detail about the exception.
     * @param cause the root cause.
     */
    public JsonParseException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Creates exception with the specified cause. The detail message of this exception will be
     * the message of the specified cause.
     *
     * @param cause the root cause.
     */
    public JsonParseException(Throwable cause) {
        // Per Throwable, the detail message becomes cause.toString(), or null when the cause is
        // null.
        super(cause);
    }

}
