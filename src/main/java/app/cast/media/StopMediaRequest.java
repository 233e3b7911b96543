/*
 * Builds and sends the STOP message directly instead of through a channel method. A fresh request
 * id names the message, and that id is then registered with the stop tracker together with the
 * callback, so the reply can be matched to this request.
 */
package app.cast.media;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.common.api.GoogleApiClient;
import mediachannel.MediaChannel;

/**
 * Media stop request.
 */
public final class StopMediaRequest extends RemoteMediaSession.PendingRequest {

    @Override
    public final void execute() {
        MediaChannel mgr = owner.mediaChannel;
        RemoteMediaCallback callback = this.callback;
        JSONObject customData = this.customData;
        // Taking the id first lets the same value go into both the message and the tracker.
        long id = mgr.nextRequestId();
        JSONObject object = new JSONObject();
        try {
            object.put("requestId", id);
            object.put("type", "STOP");
            object.put("mediaSessionId", mgr.getMediaSessionId());
            if (customData != null) {
                object.put("customData", customData);
            }
        } catch(JSONException e) {}
        mgr.sendMessage(object.toString(), id);
        mgr.stopTracker.track(id, callback);

    }

    public final RemoteMediaSession owner;
    public final JSONObject customData;

    public StopMediaRequest(RemoteMediaSession session, GoogleApiClient apiClient) {
        session.super(apiClient);
        owner = session;
        this.customData = null;
    }
}
