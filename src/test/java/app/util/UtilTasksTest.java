/*
 * Tests a boolean preference kept in a named preference store. A fresh preference reads its
 * default, a value it sets is seen by a new preference on the same key, and an empty key is
 * refused.
 */
package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilTasksTest {

    @Test
    public void booleanPrefStoresAndCachesItsValue() {
        PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication(), "measurement");
        BooleanPref pref = new BooleanPref(store, "first_open", true);
        assertTrue(pref.get());
        pref.set(false);
        assertFalse(new BooleanPref(store, "first_open", true).get());
        // Writing true straight into the underlying preferences while pref still reads false shows
        // that pref answers from its cached value, not from the store.
        store.getPreferences().edit().putBoolean("first_open", true).commit();
        assertFalse(pref.get());
    }

    @Test(expected = IllegalArgumentException.class)
    public void booleanPrefRefusesAnEmptyKey() {
        new BooleanPref(new PreferenceStore(RuntimeEnvironment.getApplication(), "measurement"), "", false);
    }
}
