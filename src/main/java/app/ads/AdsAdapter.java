package app.ads;

/**
 * An adapter of the ads SDK that AppUtils holds; type picks its role, and nothing in the tree calls
 * it.
 */
public final class AdsAdapter {
    public final int type;

    public AdsAdapter(int type) {
        this.type = type;
    }
}
