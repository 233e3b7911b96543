/*
 * Checks EnumEntriesList against Kotlin's own enumEntries for the same constants. The tests cover
 * list equality and size, index lookups, contains, the bounds check in get, and a serialized list
 * reading back equal to Kotlin's.
 */
package enums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.enums.EnumEntriesKt;

import org.junit.Test;

public class EnumEntriesListTest {

    @Test
    public void listsTheConstantsLikeKotlin() {
        EnumEntriesList<TimeUnit> list = new EnumEntriesList<>(TimeUnit.values());
        List<TimeUnit> kotlin = EnumEntriesKt.enumEntries(TimeUnit.values());
        assertEquals(kotlin, list);
        assertEquals(kotlin.size(), list.size());
        // TimeUnit declares NANOSECONDS, MICROSECONDS and MILLISECONDS first, so MILLISECONDS is
        // at index 2, and constants are unique, so its last index is the same.
        assertEquals(2, list.indexOf(TimeUnit.MILLISECONDS));
        assertEquals(2, list.lastIndexOf(TimeUnit.MILLISECONDS));
        // A constant of another enum type gives -1 and false rather than a ClassCastException.
        assertEquals(-1, list.indexOf(Thread.State.TERMINATED));
        assertFalse(list.contains(Thread.State.NEW));
        assertTrue(list.contains(TimeUnit.DAYS));
    }

    @Test(expected = IndexOutOfBoundsException.class)
    public void refusesAnIndexPastTheEnd() {
        // values().length is one past the last valid index.
        new EnumEntriesList<>(TimeUnit.values()).get(TimeUnit.values().length);
    }

    @Test
    public void serializationRebuildsTheList() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new EnumEntriesList<>(Thread.State.values()));
        }
        Object read = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // The object read back must equal Kotlin's list for the same constants, whatever class
        // deserialization rebuilt.
        assertEquals(EnumEntriesKt.enumEntries(Thread.State.values()), read);
    }
}
