/*
 * Builds a QUEUE_GET_ITEM_IDS message as JSON with a fresh request ID and the channel's media
 * session ID. It sends the message over the channel, then registers the callback with the
 * channel's item-ID tracker under that same request ID.
 */
package cast.media;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import mediachannel.MediaChannel;

public final class QueueGetItemIdsRequest extends RemoteMediaClient.PendingRequest {
    public final RemoteMediaClient client;

    @Override
    public final void doExecute() {
        MediaChannel channel = this.client.connection;
        RequestCallback callback = this.callback;
        Objects.requireNonNull(channel);
        JSONObject request = new JSONObject();
        // One ID is drawn per call and used three times: in the JSON, in sendMessage and in the
        // tracker entry. All three must carry the same value.
        long requestId = channel.nextRequestId();
        try {
            request.put("requestId", requestId);
            request.put("type", "QUEUE_GET_ITEM_IDS");
            request.put("mediaSessionId", channel.getMediaSessionId());
        } catch (JSONException ignored) {
        }
        channel.sendMessage(request.toString(), requestId);
        // Tracking happens only after sendMessage returns. If sending throws, no tracker entry is
        // made, and queue turns non-argument failures into status 2100.
        channel.itemIdsTracker.track(requestId, callback);
    }

    public QueueGetItemIdsRequest(RemoteMediaClient remoteMediaClient) {
        // Passing true means execute skips the onRequestStarted notification for this request.
        remoteMediaClient.super(true);
        this.client = remoteMediaClient;
    }
}
