package app.ads;

/**
 * Builder of a lite message, started from that message's default instance.
 */
public class MessageBuilder {
    public final Object defaultInstance;

    public MessageBuilder(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
