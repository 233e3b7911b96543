package l0;

/**
 * Stand-in for an internal piece of the Cast framework / Play services (not served): the listener that receives the fetched dictionaries.
 */
public final class a_2 {
    public final Object a;
    public final int b;

    public a_2(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }
}
