package eventstore;

import java.util.HashMap;
import java.util.Map;

import metrics.DroppedEvent;
import transport.EncodingFormat;

/**
 * The store of events waiting to be sent; it counts the events dropped before they were sent, by
 * log source and reason.
 */
public final class LocalEventStore {
    public static final EncodingFormat DEFAULT_ENCODING = new EncodingFormat("proto");

    public final Map<String, Long> droppedCounts = new HashMap<>();

    public void recordDroppedEvent(long count, DroppedEvent.Reason reason, String logSource) {
        droppedCounts.merge(logSource + " " + reason, count, Long::sum);
    }

    /** Reads the rows of a query of the store. */
    public interface QueryFunction extends functions.Transformer {
    }
}
