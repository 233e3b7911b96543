package b8;

/**
 * Stand-in for an internal piece of Firebase's data transport (Firelog) as the Cast framework uses it: a named transport; nothing is sent.
 */
public final class f_2 {
    public final String name;

    public f_2(String name) {
        this.name = name;
    }
}
