package e8;

import android.content.Context;

/**
 * Stand-in for an internal piece of Firebase's data transport (Firelog) as the Cast framework uses it: the runtime; b(context) sets it up, a() gives it, c(destination) makes a factory.
 */
public final class w_2 {
    public static w_2 instance;

    public static void b(Context context) {
        if (instance == null) {
            instance = new w_2();
        }
    }

    public static w_2 a() {
        return instance;
    }

    public b8.g_2 c(c8.a_2 destination) {
        return new t_2(destination);
    }
}
