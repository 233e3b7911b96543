package sqlite;

/**
 * Marks an object that hands out the database of the event store.
 */
public interface DatabaseFactory {
}
