package json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Receives the Gson instance that wants an adapter, plus the target type.
 */
public interface TypeAdapterFactory extends com.google.gson.TypeAdapterFactory {
	/**
	 * Returns a type adapter for {@code type}.
	 */
	<T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);
}
