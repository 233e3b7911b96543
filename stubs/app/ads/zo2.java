package app.ads;

/**
 * Stand-in for an internal piece of the Google Mobile Ads SDK (not served): a holder of state i, whose d is handed to listeners.
 */
public final class zo2 {
    public State i = new State();

    public static final class State {
        public Object d;
    }
}
