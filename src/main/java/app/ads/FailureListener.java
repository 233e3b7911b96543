package app.ads;

/**
 * Told when an ad fails.
 */
public interface FailureListener {

    void onError();
}
