package f4;

/**
 * Stand-in for an internal piece of the Cast framework / Play services (not served): the call that fetches the dictionaries of the given keys.
 */
public final class g_2 {
    public final Object client;
    public final String[] keys;
    public final int kind;

    public g_2(Object client, String[] keys, int kind) {
        this.client = client;
        this.keys = keys;
        this.kind = kind;
    }
}
