package qa;

import android.content.SharedPreferences;

/**
 * Stand-in for an internal piece of the Cast framework / Play services (not served): the Firelog event logger; it keeps what it is given.
 */
public final class u_2 {
    public final SharedPreferences prefs;
    public final b8.f_2 transport;
    public final long uploadMode;

    public u_2(SharedPreferences prefs, b8.f_2 transport, long uploadMode) {
        this.prefs = prefs;
        this.transport = transport;
        this.uploadMode = uploadMode;
    }
}
