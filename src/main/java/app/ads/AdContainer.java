package app.ads;

/**
 * Holds the view of a shown ad, null when there is none.
 */
public final class AdContainer {
    public AdView adView;
}
