/*
 * Turns one JSON value from an Android JsonReader into plain Java values by recursive descent.
 * readElement peeks at the next token and consumes exactly one whole value, recursing into object
 * members and array items. ElementReader has the same shape, for callers that supply their own
 * reading.
 */
package reportjson;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the JSON of a report into plain values: objects become maps in key order, arrays lists,
 * numbers doubles, and strings, booleans and null stay themselves.
 */
public final class ReportJsonParser {

    public interface ElementReader {

        Object parse(JsonReader reader) throws IOException;
    }

    public static Object readElement(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT:
                // LinkedHashMap keeps members in input order; a repeated name keeps its first
                // position but takes the last value.
                Map<String, Object> object = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    object.put(name, readElement(reader));
                }
                reader.endObject();
                return object;
            case BEGIN_ARRAY:
                List<Object> array = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    array.add(readElement(reader));
                }
                reader.endArray();
                return array;
            case NUMBER:
                // Every number becomes a double, so 3 reads as 3.0.
                return reader.nextDouble();
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }
}
