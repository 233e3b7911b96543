/*
 * Hands out one shared default instance of an empty MessageView.
 */
package app.ads;

public final class ConfigMessage implements MessageView {
    private static final ConfigMessage DEFAULT = new ConfigMessage();

    public static ConfigMessage getDefault() {
        return DEFAULT;
    }
}
