package app.ads;

/**
 * Stand-in for the ads SDK's overlay listener (see AdSink): logs what it receives.
 */
public class OverlaySink extends AdSink {

    public void pause() {
        receive("pause");
    }

    public void onEvent(client.AdEvent event) {
        receive(event);
    }
}
