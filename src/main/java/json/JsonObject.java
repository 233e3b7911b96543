package json;

import com.google.gson.internal.LinkedTreeMap;

/**
 * A class representing an object type in JSON. An object consists of name-value pairs where names
 * are strings, and values are any other type of {@link JsonElement}.
 */
public final class JsonObject extends JsonElement {
	/**
	 * Equality and hash code depend only on these members, so changing the map changes the hash
	 * code of an object already stored in a hash set.
	 */
	public final LinkedTreeMap<String, JsonElement> members =
            new LinkedTreeMap<String, JsonElement>();

    @Override
    public final boolean equals(Object o) {
      return o == this || o instanceof JsonObject && ((JsonObject) o).members.equals(members);
    }

    @Override
    public final int hashCode() {
        return members.hashCode();
    }

}
