package json;

import jsonstream.JsonReader;

/**
 * Wraps a delegate so that a JSON null yields null and the delegate never sees it.
 */
public final class NullSafeAdapter extends TypeAdapter<Object> {
	public final TypeAdapter delegate;

	public NullSafeAdapter(TypeAdapter delegate) {
		this.delegate = delegate;
	}

	@Override
	public final Object read(JsonReader in) {
      // token 9 is a JSON null
      if (in.peek() == 9) {
        // The null is consumed here so the reader moves past it.
        in.nextNull();
        return null;
      }
      return delegate.read(in);
    }

}
