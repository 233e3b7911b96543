package app.ads;

/**
 * Loading callbacks of an ad session.
 */
public interface LoadListener {

    void prepare();

    void onBuffer();

    void onIdle();
}
