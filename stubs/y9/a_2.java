package y9;

/**
 * Stand-in for an internal piece of the Cast framework / Play services (not served): the API options (d_2.c_2: no options).
 */
public final class a_2 {
    public static final class d_2 {
        public static final class c_2 {
        }
    }
}
