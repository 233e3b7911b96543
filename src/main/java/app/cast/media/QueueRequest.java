/*
 * Pending request that, when executed, passes its callback to the media channel's
 * sendQueueRequest. The only constructor sets customData to null, so none is attached.
 */
package app.cast.media;

import org.json.JSONObject;

import com.google.android.gms.common.api.GoogleApiClient;

public final class QueueRequest extends RemoteMediaSession.PendingRequest {

    @Override
    public final void execute() {
        owner.mediaChannel.sendQueueRequest(callback, customData);
    }

    public final RemoteMediaSession owner;
    public final JSONObject customData;

    public QueueRequest(RemoteMediaSession session, GoogleApiClient apiClient) {
        session.super(apiClient);
        owner = session;
        this.customData = null;
    }
}
