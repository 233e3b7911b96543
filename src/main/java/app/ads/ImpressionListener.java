package app.ads;

/**
 * Told of each impression request of an ad.
 */
public interface ImpressionListener {

    void onRequest(EventRecord eventRecord, String ackToken, String timestamp);
}
