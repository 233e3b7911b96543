package l0;

/**
 * Stand-in for an internal piece of the Cast framework / Play services (not served): the listener that receives the fetched dictionaries.
 */
public final class a_2 {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
