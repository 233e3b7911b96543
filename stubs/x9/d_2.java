package x9;

/**
 * Stand-in for an internal piece of the Cast framework / Play services (not served): a service feature name.
 */
public final class d_2 {
    public final String name;

    public d_2(String name) {
        this.name = name;
    }
}
