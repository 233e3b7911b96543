/*
 * A request that hands its callback and load data to the media channel's load method when
 * executed. loadMedia builds it only when a session is set.
 */
package cast.media;

import app.cast.media.MediaLoadRequestData;

public final class LoadMediaRequest extends RemoteMediaClient.PendingRequest {
    public final RemoteMediaClient client;
    public final MediaLoadRequestData request;

    @Override
    public final void doExecute() {
        this.client.connection.load(this.callback, this.request);
    }

    public LoadMediaRequest(RemoteMediaClient remoteMediaClient, MediaLoadRequestData loadRequest) {
        // Passing false makes execute notify StatusListeners through onRequestStarted before
        // loading.
        remoteMediaClient.super(false);
        this.client = remoteMediaClient;
        this.request = loadRequest;
    }
}
