// Stand-in for the cast SDK's internal utilities: namespace check, null-safe equality and JSON
// text to object.
package castutil;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class LanguageTag {
    /** A message namespace: the cast prefix, then at most 117 more characters. */
    public static final Pattern PATTERN = Pattern.compile("urn:x-cast:.{1,117}");

    public static void validate(String namespace) {
        if (namespace == null || !PATTERN.matcher(namespace).matches()) {
            throw new IllegalArgumentException("Invalid namespace: " + namespace);
        }
    }

    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** The JSON object in text, or null when the text is null or no JSON object. */
    public static JSONObject parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }
}
