package app.ads;

/**
 * A shown ad's view.
 */
public interface AdView {
}
