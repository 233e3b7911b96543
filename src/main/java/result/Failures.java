package result;

/**
 * Failed results: a failure wraps the exception that ended the computation.
 */
public final class Failures {

    public static Object createFailure(Throwable exception) {
        return new Failure(exception);
    }

    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
