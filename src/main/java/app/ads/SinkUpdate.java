/*
 * A sink command carrying one value of any type, which its string form shows after the kind.
 */
package app.ads;

public final class SinkUpdate extends SinkCommand {
    public final Object value;

    public SinkUpdate(int kind, Object value) {
        super(kind);
        this.value = value;
    }

    @Override
    public String toString() {
        return super.toString() + " " + value;
    }
}
