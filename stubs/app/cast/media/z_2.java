package app.cast.media;

/**
 * Stand-in for an internal piece of the Cast framework / Play services (not served): the feature constant c (the analytics dictionaries).
 */
public final class z_2 {
    public static final x9.d_2 c = new x9.d_2("client_side_logging");
}
