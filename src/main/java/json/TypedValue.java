package json;

/**
 * Generic marker interface; it declares no members.
 */
public interface TypedValue<T> {

}
