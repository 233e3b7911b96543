/*
 * Tests the json package's tree types against Gson: JsonPrimitive equality and hashing across
 * numeric widths, its conversions, JsonObject's ordered members map, how Gson serializes these
 * objects, and NullSafeAdapter used directly on Gson streams and through a factory Gson consults.
 * StringAdapter is the inner adapter and has no null handling, so every null in these tests must
 * be handled by the wrapper.
 */
package json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import org.junit.Test;

public class JsonTreeTest {

    /** Reads and writes a JSON string, failing on null so that only the wrapper may see one. */
    static final class StringAdapter extends TypeAdapter<Object> {
        @Override
        public Object read(JsonReader in) throws IOException {
            // nextString throws on a JSON null token, so a null reaching this adapter would fail
            // the test.
            return in.nextString();
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            out.value((String) value);
        }
    }

    @Test
    public void primitivesConvertCompareAndHashLikeGson() {
        // Each row holds two primitives that must be equal and the Gson primitive whose hash they
        // must match; the NaN row requires equality even though NaN == NaN is false.
        Object[][] pairs = {
            {new JsonPrimitive(5), new JsonPrimitive(5L), new com.google.gson.JsonPrimitive(5)},
            {new JsonPrimitive(0.5f), new JsonPrimitive(0.5d), new com.google.gson.JsonPrimitive(0.5f)},
            {new JsonPrimitive(Double.NaN), new JsonPrimitive(Double.NaN), new com.google.gson.JsonPrimitive(Double.NaN)},
        };
        for (Object[] pair : pairs) {
            assertEquals(pair[0], pair[1]);
            assertEquals(pair[0].hashCode(), pair[1].hashCode());
            assertEquals(((com.google.gson.JsonPrimitive) pair[2]).hashCode(), pair[0].hashCode());
        }
        // A number and a string with the same digits are unequal, so equality keeps the kind of
        // value.
        assertFalse(new JsonPrimitive(5).equals(new JsonPrimitive("5")));
        assertEquals(new com.google.gson.JsonPrimitive("12").getAsNumber().intValue(),
                new JsonPrimitive("12").asNumber().intValue());
        // getBoolean parses text case-insensitively, as "TRUE" shows, while the number 1 gives
        // false rather than true.
        assertTrue(new JsonPrimitive("TRUE").getBoolean());
        assertFalse(new JsonPrimitive(1).getBoolean());
        assertEquals("true", new JsonPrimitive(true).asString());
    }

    @Test
    public void objectMembersAddGetRemoveAndCompare() {
        JsonObject object = new JsonObject();
        JsonObject copy = new JsonObject();
        for (JsonObject each : new JsonObject[] {object, copy}) {
            each.members.put("b", new JsonPrimitive(1));
            each.members.put("a", new JsonPrimitive("x"));
        }
        assertEquals(object, copy);
        assertEquals(object.hashCode(), copy.hashCode());
        // members keeps insertion order, so b, put first, is listed before a.
        assertEquals("[b, a]", object.members.keySet().toString());
        assertEquals(new JsonPrimitive("x"), object.members.remove("a"));
        assertNull(object.members.get("a"));
        // Equality follows the current members, so removing one key from one object breaks it.
        assertFalse(object.equals(copy));
    }

    @Test
    public void aTreeIsWrittenByGsonAndToString() {
        JsonObject object = new JsonObject();
        object.members.put("n", new JsonPrimitive(1));
        object.members.put("s", new JsonPrimitive("x"));
        // Gson writes these objects through their fields, so the members map and each primitive's
        // value field appear by name.
        assertEquals("{\"members\":{\"n\":{\"value\":1},\"s\":{\"value\":\"x\"}}}", new Gson().toJson(object));
        assertTrue(object.toString().startsWith("json.JsonObject@"));
    }

    @Test
    public void nullSafeAdapterReadsAndWritesThroughGsonStreams() throws IOException {
        NullSafeAdapter adapter = new NullSafeAdapter(new StringAdapter());
        JsonReader in = new JsonReader(new StringReader("[null, \"v\"]"));
        in.beginArray();
        // The wrapper returns null for a null token and consumes it, so the next read yields "v".
        assertNull(adapter.read(in));
        assertEquals("v", adapter.read(in));
        StringWriter text = new StringWriter();
        JsonWriter out = new JsonWriter(text);
        out.beginArray();
        adapter.write(out, null);
        adapter.write(out, "w");
        out.endArray();
        assertEquals("[null,\"w\"]", text.toString());
    }

    @Test
    public void factoryIsAskedByGson() {
        TypeAdapterFactory factory = new TypeAdapterFactory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
                // Returning null for other types lets Gson use its own adapters for them.
                return type.getRawType() == CharSequence.class
                        ? (TypeAdapter<T>) new NullSafeAdapter(new StringAdapter()) : null;
            }
        };
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(factory).serializeNulls().create();
        assertEquals("\"s\"", gson.toJson("s", CharSequence.class));
        // A null value takes the wrapper's null path and is written as the literal null.
        assertEquals("null", gson.toJson(null, CharSequence.class));
        assertEquals("t", gson.fromJson("\"t\"", CharSequence.class));
    }
}
