package r9;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for an internal piece of the Cast framework / Play services (not served): the analytics holder (a the context, c the session analytics, i the Firelog logger, j its preferences).
 */
public final class a_2 {
    public Context a;
    public Object c;
    public qa.u_2 i;
    public SharedPreferences j;

    public a_2(Context context) {
        this.a = context;
    }
}
