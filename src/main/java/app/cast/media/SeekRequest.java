/*
 * Pending request that, when executed, seeks the session's media by building MediaSeekOptions from
 * a position, a resume state and custom data.
 */
package app.cast.media;

import org.json.JSONObject;

import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.common.api.GoogleApiClient;

public final class SeekRequest extends RemoteMediaSession.PendingRequest {
    
    @Override
    public final void execute() {
        owner.mediaChannel.seek(callback, new MediaSeekOptions(this.position,this.resumeState,this.customData));
    }
    
    public final RemoteMediaSession owner;
    public final long position;
    public final int resumeState;
    public final JSONObject customData;

    public SeekRequest(RemoteMediaSession session, GoogleApiClient apiClient, long position) {
        session.super(apiClient);
        owner = session;
        this.position = position;
        // The only constructor fixes the resume state at 0 and the custom data at null, so only
        // the position varies.
        this.resumeState = 0;
        this.customData = null;
    }
}
