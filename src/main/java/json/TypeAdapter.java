package json;

import java.io.IOException;

import com.google.gson.stream.JsonReader;

/**
 * Converts JSON to Java objects.
 */
public abstract class TypeAdapter<T> extends com.google.gson.TypeAdapter<T> {

  /**
   * Reads one JSON value and converts it to a Java object. Returns the converted object.
   * 
   * @return the converted Java object. May be null.
   */
  public abstract T read(JsonReader in) throws IOException;

}
