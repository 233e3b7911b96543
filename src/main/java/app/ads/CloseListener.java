package app.ads;

/**
 * Callbacks when an ad is detached or cleaned up.
 */
public interface CloseListener {

    void onDetach();

    void cleanup();
}
