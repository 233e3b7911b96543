package y9;

import android.content.Context;

/**
 * Stand-in for an internal piece of the Cast framework / Play services (not served): a Play services API client; d(kind, call) runs nothing and f(listener) is never called back (no service here).
 */
public class d_2<O> {
    public final Context context;

    public d_2(Context context) {
        this.context = context;
    }

    public d_2<O> d(int kind, Object call) {
        return this;
    }

    public void f(Object listener) {
    }
}
