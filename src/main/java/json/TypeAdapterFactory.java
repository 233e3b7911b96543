package json;

import jsonreflect.TypeToken;

/**
 * Receives the Gson instance that wants an adapter, plus the target type.
 */
public interface TypeAdapterFactory {
	/**
	 * Returns a type adapter for {@code type}.
	 */
	<T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);
}
