package z9;

/**
 * Stand-in for an internal piece of the Cast framework / Play services (not served): a remote call and its builder (a the call, c the features, b auto-resolve).
 */
public final class p_2 {
    public final Object call;

    public p_2(Object call) {
        this.call = call;
    }

    public static final class a_2<A> {
        public Object a;
        public boolean b;
        public x9.d_2[] c;

        public p_2 a() {
            return new p_2(a);
        }
    }
}
