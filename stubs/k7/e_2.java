package k7;

/**
 * Stand-in for an internal piece of Firebase's data transport (Firelog) as the Cast framework uses it: the payload transformer; A is the one the Cast analytics use.
 */
public final class e_2 {
    public static final e_2 A = new e_2();
}
