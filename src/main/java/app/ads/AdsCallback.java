package app.ads;

/**
 * A callback of the ads SDK that AppUtils holds; nothing in the tree calls it.
 */
public final class AdsCallback {
}
