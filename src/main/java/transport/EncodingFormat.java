package transport;

/**
 * The encoding that events are sent in, by name.
 */
public final class EncodingFormat {
    public final String name;

    public EncodingFormat(String name) {
        this.name = name;
    }
}
