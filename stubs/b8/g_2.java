package b8;

/**
 * Stand-in for an internal piece of Firebase's data transport (Firelog) as the Cast framework uses it: the transport factory type.
 */
public interface g_2 {
}
