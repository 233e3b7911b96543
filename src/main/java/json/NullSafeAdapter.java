/*
 * Wraps another adapter so that JSON null reads as Java null and a Java null writes as JSON null.
 * Every other value passes to the delegate, which never sees a null.
 */
package json;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class NullSafeAdapter extends TypeAdapter<Object> {
	public final TypeAdapter delegate;

	public NullSafeAdapter(TypeAdapter delegate) {
		this.delegate = delegate;
	}

	@Override
	public final Object read(JsonReader in) throws IOException {
      // peek() does not consume anything, so nextNull() is needed to move the reader past the null
      // token.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return delegate.read(in);
    }

	@Override
	public final void write(JsonWriter out, Object value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        delegate.write(out, value);
      }
    }

}
