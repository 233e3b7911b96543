package protos;

/**
 * Marks the constructor of app.ads.FlagsHolder that builds from the default message.
 */
public final class FlagsBuilderTag {
}
