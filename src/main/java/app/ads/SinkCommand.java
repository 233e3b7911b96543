package app.ads;

/**
 * A command of the given kind for a sink: the sink receives it. Subclasses carry the command's
 * arguments.
 */
public class SinkCommand implements SinkAction {
    public final int kind;

    public SinkCommand(int kind) {
        this.kind = kind;
    }

    @Override
    public final void applyTo(Object sink) {
        ((AdSink) sink).receive(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + kind + ")";
    }
}
