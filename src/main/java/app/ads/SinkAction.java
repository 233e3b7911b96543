package app.ads;

/**
 * One command for a sink; the hub applies it to the sink that is set.
 */
public interface SinkAction {

    void applyTo(Object sink);
}
