package json;

/**
 * The base of this package's JSON tree values, {@link JsonObject} and {@link JsonPrimitive}.
 */
public abstract class JsonElement {
}
