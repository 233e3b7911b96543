/*
 * A request that, when executed, asks the media channel for the current status with its callback.
 * launchSession queues it after registering for incoming messages.
 */
package cast.media;

public final class StatusRequest extends RemoteMediaClient.PendingRequest {
    public final RemoteMediaClient client;

    @Override
    public final void doExecute() {
        this.client.connection.requestStatus(this.callback);
    }

    public StatusRequest(RemoteMediaClient remoteMediaClient) {
        // Passing false makes execute notify StatusListeners through onRequestStarted first.
        remoteMediaClient.super(false);
        this.client = remoteMediaClient;
    }
}
