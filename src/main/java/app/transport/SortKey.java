package app.transport;

/**
 * Orders transport factories: a lower priority sorts first.
 */
public final class SortKey implements Comparable<SortKey> {
    public int priority;

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public int compareTo(SortKey other) {
        return Integer.compare(this.priority, other.priority);
    }
}
