package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import measurement.ClientFlags;

@RunWith(RobolectricTestRunner.class)
public class UtilTasksTest {

    @Test
    public void delegatingTaskRunsTheHostsRunner() {
        final List<String> calls = new ArrayList<>();
        new DelegatingTask(new TaskHost(() -> calls.add("process"))).execute();
        assertEquals(List.of("process"), calls);
    }

    @Test
    public void valueProviderReadsTheCurrentClientFlag() {
        ClientFlags.INSTANCE.flag.value = 42L;
        assertEquals(42L, ValueProvider.instance.getValue());
    }

    @Test
    public void booleanPrefStoresAndCachesItsValue() {
        PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication(), "measurement");
        BooleanPref pref = new BooleanPref(store, "first_open", true);
        assertTrue(pref.get());
        pref.set(false);
        assertFalse(new BooleanPref(store, "first_open", true).get());
        store.getPreferences().edit().putBoolean("first_open", true).commit();
        assertFalse(pref.get());
    }

    @Test(expected = IllegalArgumentException.class)
    public void booleanPrefRefusesAnEmptyKey() {
        new BooleanPref(new PreferenceStore(RuntimeEnvironment.getApplication(), "measurement"), "", false);
    }
}
