/*
 * A request that, when executed, sends a player-state message through the media channel with its
 * callback and a null JSON payload. refreshStatus queues it whenever the player state is neither 2
 * nor 4.
 */
package cast.media;

import org.json.JSONObject;

public final class PlayerStateRequest extends RemoteMediaClient.PendingRequest {
    public final RemoteMediaClient client;

    public final JSONObject json;

    @Override
    public final void doExecute() {
        this.client.connection.sendPlayerState(this.callback, this.json);
    }

    public PlayerStateRequest(RemoteMediaClient remoteMediaClient) {
        // Passing false makes execute notify StatusListeners through onRequestStarted first.
        remoteMediaClient.super(false);
        this.client = remoteMediaClient;
        this.json = null;
    }
}
