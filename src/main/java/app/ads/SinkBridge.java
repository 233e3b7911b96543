package app.ads;

/**
 * Joins a hub to a second object under a kind code.
 */
public final class SinkBridge {
    public final Object owner;
    public final Object other;
    public final int kind;

    public SinkBridge(Object owner, Object other, int kind) {
        this.owner = owner;
        this.other = other;
        this.kind = kind;
    }
}
