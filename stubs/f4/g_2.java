package f4;

/**
 * Stand-in for an internal piece of the Cast framework / Play services (not served): the call that fetches the dictionaries of the given keys.
 */
public final class g_2 {
    public final Object a;
    public final String[] b;
    public final int c;

    public g_2(Object client, String[] keys, int kind) {
        this.a = client;
        this.b = keys;
        this.c = kind;
    }
}
