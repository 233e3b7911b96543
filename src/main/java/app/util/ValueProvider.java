/*
 * Shared supplier whose getValue returns the current client flag setting from ClientFlags.INSTANCE
 * on every call.
 */
package app.util;

import measurement.ClientFlags;

public final class ValueProvider implements ValueSupplier {

    public static final ValueProvider instance = new ValueProvider();

    @Override
    public final Object getValue() {
        FlagContext context = FlagContexts.DEFAULT;
        return ClientFlags.INSTANCE.settings().settingValue();
    }
}
