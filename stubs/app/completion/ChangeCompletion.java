package app.completion;

/**
 * Stand-in for an internal piece of the Google Mobile Ads SDK (not served): told when a step completes.
 */
public interface ChangeCompletion {
    void complete(Object result);
}
