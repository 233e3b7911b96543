package client;

/**
 * Client-side callbacks of an ad session.
 */
public interface ClientListener {

    void bindSession(AdSession session);

    void onMetadata(String metadataType, String metadataValue);
}
