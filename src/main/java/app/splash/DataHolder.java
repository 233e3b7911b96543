/*
 * Mutable holder that exposes one public DatabaseWrapper.Holder field and declares no methods of
 * its own.
 */
package app.splash;

public final class DataHolder implements sqlite.DatabaseFactory {
    public DatabaseWrapper.Holder value;
}
