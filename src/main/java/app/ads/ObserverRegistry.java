package app.ads;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The ad sessions that observe the device; shared is the process-wide registry.
 */
public final class ObserverRegistry {
    public static final ObserverRegistry shared = new ObserverRegistry();

    public final List<RegisteredSession> sessions = new ArrayList<>();

    public Collection<RegisteredSession> observers() {
        return Collections.unmodifiableCollection(sessions);
    }
}
