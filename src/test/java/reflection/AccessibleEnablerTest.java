/*
 * Checks that after makeAccessible, reflection can read Holder's private final field, getting the
 * 42 stored in a new instance.
 */
package reflection;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;

public class AccessibleEnablerTest {
    private static final class Holder {
        private final int secret = 42;
    }

    @Test
    public void makesAPrivateFieldReadable() throws Exception {
        Field field = Holder.class.getDeclaredField("secret");
        new AccessibleEnabler().makeAccessible(field);
        assertEquals(42, field.getInt(new Holder()));
    }
}
