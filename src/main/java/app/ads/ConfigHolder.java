/*
 * Message builder seeded with the default config message; the no-argument constructor always
 * throws, so only the tag constructor produces an instance.
 */
package app.ads;

public final class ConfigHolder extends MessageBuilder implements MessageView{

    public ConfigHolder() {
        super(null);
        throw null;
    }

    public ConfigHolder(messages.ConfigBuilderTag tag) {
        super(ConfigMessage.getDefault());
    }
}
