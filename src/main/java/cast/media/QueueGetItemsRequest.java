/*
 * Sends a QUEUE_GET_ITEMS message that carries a fresh request ID, the media session ID and the
 * wanted item IDs as a JSON array. It then registers the callback with the channel's items tracker
 * under the same request ID.
 */
package cast.media;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import mediachannel.MediaChannel;

public final class QueueGetItemsRequest extends RemoteMediaClient.PendingRequest {
    public final RemoteMediaClient client;
    public final int[] itemIds;

    @Override
    public final void doExecute() {
        MediaChannel channel = this.client.connection;
        RequestCallback callback = this.callback;
        int[] ids = this.itemIds;
        Objects.requireNonNull(channel);
        JSONObject request = new JSONObject();
        long requestId = channel.nextRequestId();
        try {
            request.put("requestId", requestId);
            request.put("type", "QUEUE_GET_ITEMS");
            request.put("mediaSessionId", channel.getMediaSessionId());
            JSONArray idArray = new JSONArray();
            // IDs are copied in their given order, so {4, 7} becomes [4,7]. An empty array sends
            // an empty itemIds list. A null array throws NullPointerException before anything is
            // sent, which queue turns into status 2100.
            for (int id : ids) {
                idArray.put(id);
            }
            request.put("itemIds", idArray);
        } catch (JSONException ignored) {
        }
        channel.sendMessage(request.toString(), requestId);
        // Registered only after a successful sendMessage call, so a failed send leaves no tracker
        // entry behind.
        channel.itemsTracker.track(requestId, callback);
    }

    public QueueGetItemsRequest(RemoteMediaClient remoteMediaClient, int[] ids) {
        // Passing true means execute skips onRequestStarted. The ids array is stored as given and
        // read when the request executes.
        remoteMediaClient.super(true);
        this.client = remoteMediaClient;
        this.itemIds = ids;
    }
}
