package c8;

/**
 * Stand-in for an internal piece of Firebase's data transport (Firelog) as the Cast framework uses it: the upload destination; e is the default one.
 */
public final class a_2 {
    public static final a_2 e = new a_2();
}
