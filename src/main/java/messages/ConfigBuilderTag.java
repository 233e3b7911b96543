package messages;

/**
 * Marks the constructor of app.ads.ConfigHolder that builds from the default message.
 */
public final class ConfigBuilderTag {
}
