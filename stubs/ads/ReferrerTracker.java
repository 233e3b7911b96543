package ads;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for Firebase measurement's install-referrer tracking (measurement is not served): the
 * referrer and the time it was cached stay in the host's preferences until they are reported; a
 * cache older than maxAgeMillis is expired. Events and debug lines are logged, nothing is sent.
 */
public final class ReferrerTracker {
    static final String TAG = "ReferrerTracker";

    public final Host host;
    public final long maxAgeMillis;

    public ReferrerTracker(Host host, long maxAgeMillis) {
        this.host = host;
        this.maxAgeMillis = maxAgeMillis;
    }

    /** A referrer time is cached and not reported yet. */
    public boolean shouldReport() {
        return host.preferences().cachedReferrerTime.get() > 0L;
    }

    public boolean isCacheExpired() {
        return System.currentTimeMillis() - host.preferences().cachedReferrerTime.get() > maxAgeMillis;
    }

    /** The tracker's worker thread, its stored values, its event log and its debug log. */
    public static final class Host {
        private final Scheduler scheduler;
        private final Preferences preferences;
        private final Events events = new Events();
        private final Logger logger = new Logger();

        public Host(Looper worker, SharedPreferences store) {
            this.scheduler = new Scheduler(worker);
            this.preferences = new Preferences(store);
        }

        public Scheduler scheduler() {
            return scheduler;
        }

        public Preferences preferences() {
            return preferences;
        }

        public Events events() {
            return events;
        }

        public Logger logger() {
            return logger;
        }
    }

    public static final class Scheduler {
        private final Looper worker;

        Scheduler(Looper worker) {
            this.worker = worker;
        }

        public void checkOnWorkerThread() {
            if (Looper.myLooper() != worker) {
                throw new IllegalStateException("Call expected from worker thread");
            }
        }
    }

    public static final class Preferences {
        public final Value<String> cachedReferrer;
        public final Value<Long> cachedReferrerTime;

        Preferences(SharedPreferences store) {
            this.cachedReferrer = new Value<>(store, "cached_referrer", null);
            this.cachedReferrerTime = new Value<>(store, "cached_referrer_time", 0L);
        }
    }

    /** One stored value; null removes it. */
    public static final class Value<T> {
        private final SharedPreferences store;
        private final String key;
        private final T defaultValue;

        Value(SharedPreferences store, String key, T defaultValue) {
            this.store = store;
            this.key = key;
            this.defaultValue = defaultValue;
        }

        @SuppressWarnings("unchecked")
        public T get() {
            Object value = store.getAll().get(key);
            return value == null ? defaultValue : (T) value;
        }

        public void set(T value) {
            SharedPreferences.Editor editor = store.edit();
            if (value == null) {
                editor.remove(key);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else {
                editor.putString(key, value.toString());
            }
            editor.apply();
        }
    }

    public static final class Events {
        public void logEvent(String origin, String name, Bundle params) {
            Log.i(TAG, origin + " " + name + " " + params);
        }
    }

    public static final class Logger {
        public final Level debug = new Level();
    }

    public static final class Level {
        public void log(String message) {
            Log.d(TAG, message);
        }
    }
}
