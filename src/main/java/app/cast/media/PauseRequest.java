/*
 * Pending media request that sends pause to the session's media channel when executed. The only
 * constructor leaves customData null, so no custom data is sent.
 */
package app.cast.media;

import org.json.JSONObject;

import com.google.android.gms.common.api.GoogleApiClient;

public final class PauseRequest extends RemoteMediaSession.PendingRequest {
    
    @Override
    public final void execute() {
        owner.mediaChannel.pause(callback, customData);
    }

    public final RemoteMediaSession owner;
    public final JSONObject customData;

    public PauseRequest(RemoteMediaSession session, GoogleApiClient apiClient) {
        session.super(apiClient);
        owner = session;
        this.customData = null;
    }
}
