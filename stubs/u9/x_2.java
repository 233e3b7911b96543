package u9;

import android.content.Context;

/**
 * Stand-in for an internal piece of the Cast framework / Play services (not served): the internal cast API client.
 */
public final class x_2 extends y9.d_2<y9.a_2.d_2.c_2> {
    public x_2(Context context) {
        super(context);
    }
}
