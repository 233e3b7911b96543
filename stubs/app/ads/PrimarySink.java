package app.ads;

/**
 * Stand-in for the ads SDK's main ad-event listener (see AdSink): logs what it receives.
 */
public class PrimarySink extends AdSink {

    public void pause() {
        receive("pause");
    }

    public void onEvent(client.AdEvent event) {
        receive(event);
    }

    public void onMetadata(String metadataType, String metadataValue) {
        receive("metadata " + metadataType + "=" + metadataValue);
    }
}
