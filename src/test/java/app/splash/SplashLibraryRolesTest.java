/*
 * Tests several small single-method objects from the splash package. Each is called directly with
 * inputs built in place, and its result is read from the return value, an in-memory SQLite
 * database, or static and instance maps that record what it stored. One test checks that handlers
 * given to MultiTaskListener run in the order they were passed.
 */
package app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.ComponentRegistrar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import deferred.DeferredValue;
import deferred.ValueProvider;
import eventstore.LocalEventStore;
import store.PersistentStore;

@RunWith(RobolectricTestRunner.class)
public class SplashLibraryRolesTest {

    /**
     * Reads the row count of table t. Try-with-resources closes the cursor even if a read fails.
     */
    private static long count(SQLiteDatabase database) {
        try (Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM t", null)) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    @Test
    public void componentListProviderCollectsReadsAndNamesTheDatabase() throws Exception {
        List components = new ArrayList();
        ComponentRegistrar registrar = () -> components;
        assertEquals(components, ComponentListProvider.INSTANCE_A.collectComponents(registrar));
        // Parsing with the JSON reader yields plain Java values inside lists: numbers come back as
        // doubles (so 1 becomes 1.0), alongside booleans, null and strings.
        Map element = (Map) ComponentListProvider.INSTANCE_B.parse(new JsonReader(new StringReader("{\"a\":[1,true,null,\"x\"]}")));
        assertEquals(Arrays.asList(1.0, true, null, "x"), element.get("a"));
        // create(null) opens an in-memory database, and INSTANCE_C must return that database's
        // path.
        SQLiteDatabase database = SQLiteDatabase.create(null);
        assertEquals(database.getPath(), ComponentListProvider.INSTANCE_C.transform(database));
    }

    @Test
    public void logCallbackSavesAConnectedUrlAndRunsItsStatement() {
        // A failed connection stores nothing in PersistentStore.
        new LogCallback("https://example.test/path").logConnectionResult(false);
        assertTrue(PersistentStore.values.isEmpty());
        new LogCallback("https://example.test/path").logConnectionResult(true);
        new LogCallback("not a url").logConnectionResult(true);
        assertEquals(Map.of("example.test", "https://example.test/path"), PersistentStore.values);
        SQLiteDatabase database = SQLiteDatabase.create(null);
        // transform runs the callback's text as SQL on the database, so creating the table and
        // inserting one row leaves a count of 1.
        new LogCallback("CREATE TABLE t (v INTEGER)").transform(database);
        new LogCallback("INSERT INTO t VALUES (1)").transform(database);
        assertEquals(1, count(database));
    }

    @Test
    public void responseConverterAnswersForbidden() throws Exception {
        // The status checker answers 403 for a successful "ok" result, and NOOP_INSTANCE.transform
        // returns null for any input.
        assertEquals(403, ResponseConverter.STATUS_CHECKER.then(Tasks.forResult("ok")));
        assertNull(ResponseConverter.NOOP_INSTANCE.transform("anything"));
    }

    @Test
    public void expiredRowsAreCountedAsDroppedAndHandlersGetTheProviderInOrder() {
        SQLiteDatabase database = SQLiteDatabase.create(null);
        database.execSQL("CREATE TABLE e (n INTEGER, source TEXT)");
        // Two rows from source "log" with counts 2 and 3 are added into one dropped count of 5
        // under the key "log MESSAGE_TOO_OLD". transform itself returns null.
        database.execSQL("INSERT INTO e VALUES (2, 'log'), (3, 'log')");
        LocalEventStore store = new LocalEventStore();
        try (Cursor cursor = database.rawQuery("SELECT n, source FROM e", null)) {
            assertNull(new DelayedStartTask(store, 0).transform(cursor));
        }
        database.close();
        assertEquals(Map.of("log MESSAGE_TOO_OLD", 5L), store.droppedCounts);
        List<String> calls = new ArrayList<>();
        DeferredValue.Handler first = provider -> calls.add("first");
        DeferredValue.Handler second = provider -> calls.add("second");
        // The handlers must run once each, in the order they were passed to the constructor.
        new MultiTaskListener(first, second).dispatch(new ValueProvider() {
        });
        assertEquals(Arrays.asList("first", "second"), calls);
    }
}
