package u9;

/**
 * Stand-in for an internal piece of the Cast framework / Play services (not served): a tagged logger.
 */
public final class b_2 {
    public final String tag;

    public b_2(String tag) {
        this.tag = tag;
    }
}
