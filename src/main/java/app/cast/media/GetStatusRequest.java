/*
 * Pending media request that, when executed, asks the session's media channel for current status
 * and reports completion through the request's callback.
 */
package app.cast.media;

import com.google.android.gms.common.api.GoogleApiClient;

public final class GetStatusRequest extends RemoteMediaSession.PendingRequest {

    
    @Override
    public final void execute() {
        owner.mediaChannel.requestStatus(callback);
    }


    public final RemoteMediaSession owner;

    public GetStatusRequest(RemoteMediaSession session, GoogleApiClient apiClient) {
        session.super(apiClient);
        owner = session;
    }
}
