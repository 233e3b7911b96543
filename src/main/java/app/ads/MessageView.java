package app.ads;

/**
 * Read side of a lite message or its builder.
 */
public interface MessageView {
}
