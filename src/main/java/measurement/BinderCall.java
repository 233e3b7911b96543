package measurement;

/**
 * One call into a binder service.
 */
public interface BinderCall {

    Object call();
}
