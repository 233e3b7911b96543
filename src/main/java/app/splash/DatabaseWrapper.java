package app.splash;

/**
 * Wraps the event store's database; a Holder stands for one open database.
 */
public final class DatabaseWrapper {

    public static final class Holder {
    }
}
