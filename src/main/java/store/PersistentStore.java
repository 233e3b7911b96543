package store;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Values saved under a key for the life of the process.
 */
public final class PersistentStore {
    public static final Map<String, String> values = new ConcurrentHashMap<>();

    public static void save(String key, String value) {
        values.put(key, value);
    }
}
