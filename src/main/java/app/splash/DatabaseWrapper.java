package app.splash;

/**
 * Wraps the event store's database; a Holder stands for one open database.
 */
public final class DatabaseWrapper {
    public Holder holder;

    /** Drops the open database, to be opened again when next used. */
    public void refresh() {
        holder = null;
    }

    public static final class Holder {
    }
}
