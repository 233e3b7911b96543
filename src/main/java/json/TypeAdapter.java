package json;

import jsonstream.JsonReader;

/**
 * Converts JSON to Java objects.
 */
public abstract class TypeAdapter<T> {

  /**
   * Reads one JSON value and converts it to a Java object. Returns the converted object.
   * 
   * @return the converted Java object. May be null.
   */
  public abstract T read(JsonReader in);

}
