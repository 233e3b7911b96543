/*
 * Holds a single shared FlagContext, created when the class loads.
 */
package app.util;

public final class FlagContexts {
    public static final FlagContext DEFAULT = new FlagContext();
}
