/*
 * A request that, when executed, sends a queue-update message through the media channel with its
 * callback and a null JSON payload. refreshStatus queues it while the player state is 2 or 4.
 */
package cast.media;

import org.json.JSONObject;

public final class QueueUpdateRequest extends RemoteMediaClient.PendingRequest {
    public final RemoteMediaClient client;
    public final JSONObject json;

    @Override
    public final void doExecute() {
        this.client.connection.sendQueueUpdate(this.callback, this.json);
    }

    public QueueUpdateRequest(RemoteMediaClient remoteMediaClient) {
        // Passing false makes execute notify StatusListeners through onRequestStarted first.
        remoteMediaClient.super(false);
        this.client = remoteMediaClient;
        this.json = null;
    }
}
