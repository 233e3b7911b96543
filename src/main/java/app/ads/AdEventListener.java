package app.ads;

/**
 * Told when an ad session is reset.
 */
public interface AdEventListener {

    void onReset();
}
