package e8;

/**
 * Stand-in for an internal piece of Firebase's data transport (Firelog) as the Cast framework uses it: a transport factory; a(name, encoding, transformer) makes a transport that sends nothing.
 */
public final class t_2 implements b8.g_2 {
    public final c8.a_2 destination;

    public t_2(c8.a_2 destination) {
        this.destination = destination;
    }

    public b8.f_2 a(String name, b8.b_2 encoding, k7.e_2 transformer) {
        return new b8.f_2(name);
    }
}
