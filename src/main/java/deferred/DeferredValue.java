package deferred;

/**
 * A value that arrives later; its handlers are given the provider once it is there.
 */
public final class DeferredValue {
    private DeferredValue() {
    }

    public interface Handler {

        void dispatch(ValueProvider provider);
    }
}
