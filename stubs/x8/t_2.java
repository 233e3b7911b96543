package x8;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for an internal piece of the Google Mobile Ads SDK (not served): the settings holder: d.c.a(key) gives a flag's value; O8 is off and P8 is 0 here.
 */
public final class t_2 {
    public static final t_2 d = new t_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public final Map<Object, Object> values = new HashMap<>();

        public Flags() {
            values.put(app.ads.kp.O8, Boolean.FALSE);
            values.put(app.ads.kp.P8, 0);
        }

        public Object a(Object key) {
            return values.get(key);
        }
    }
}
