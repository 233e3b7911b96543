/*
 * A request that, when executed, asks the media channel for a queue step of -1, passing its
 * callback and a null JSON payload.
 */
package cast.media;

import org.json.JSONObject;

public final class BackStepRequest extends RemoteMediaClient.PendingRequest {
    public final RemoteMediaClient client;
    public final JSONObject jsonData;

    @Override
    public final void doExecute() {
        this.client.connection.queueStep(this.callback, -1, this.jsonData);
    }

    public BackStepRequest(RemoteMediaClient remoteMediaClient) {
        // Passing false makes execute send onRequestStarted to every StatusListener before the
        // step is sent.
        remoteMediaClient.super(false);
        this.client = remoteMediaClient;
        this.jsonData = null;
    }
}
