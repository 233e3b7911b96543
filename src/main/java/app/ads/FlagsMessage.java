/*
 * Hands out one shared default instance of an empty MessageView.
 */
package app.ads;

public final class FlagsMessage implements MessageView {
    private static final FlagsMessage DEFAULT = new FlagsMessage();

    public static FlagsMessage getDefault() {
        return DEFAULT;
    }
}
