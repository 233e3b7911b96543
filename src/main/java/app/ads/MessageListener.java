package app.ads;

/**
 * Receives text messages.
 */
public interface MessageListener {

    void onMessage(String message);
}
