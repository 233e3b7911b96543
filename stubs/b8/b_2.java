package b8;

/**
 * Stand-in for an internal piece of Firebase's data transport (Firelog) as the Cast framework uses it: a payload encoding name.
 */
public final class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }
}
