package app.util;

/**
 * The context that flags are read in.
 */
public final class FlagContext {
}
