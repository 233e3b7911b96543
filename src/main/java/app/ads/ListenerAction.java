package app.ads;

/**
 * One call for a listener, applied to the listener given.
 */
public interface ListenerAction {

    void applyTo(Object listener);
}
