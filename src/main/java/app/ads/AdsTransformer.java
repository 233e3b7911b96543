package app.ads;

/**
 * A transformer of the ads SDK that AppUtils holds; type picks its role, and nothing in the tree
 * calls it.
 */
public final class AdsTransformer {
    public final int type;

    public AdsTransformer(int type) {
        this.type = type;
    }
}
