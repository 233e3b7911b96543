package qa;

import android.content.SharedPreferences;

/**
 * Stand-in for an internal piece of the Cast framework / Play services (not served): the Firelog event logger; it keeps what it is given.
 */
public final class u_2 {
    public final SharedPreferences a;
    public final b8.f_2 b;
    public final long c;

    public u_2(SharedPreferences prefs, b8.f_2 transport, long uploadMode) {
        this.a = prefs;
        this.b = transport;
        this.c = uploadMode;
    }
}
