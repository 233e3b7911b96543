package clicks;

/**
 * Receives each event of an ad, clicks among them.
 */
public interface ClickListener {

    void onEvent(client.AdEvent event);
}
