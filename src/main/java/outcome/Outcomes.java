package outcome;

import result.Failures;

public final class Outcomes {

    /**
     * The exception of a failed result, or null for a successful one.
     */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Failures.Failure ? ((Failures.Failure) result).exception : null;
    }
}
