package app.cast.media;

import api.ApiClient;

public final class GetStatusRequest extends RemoteMediaSession.PendingRequest {

    
    @Override
    public final void execute() {
        // Status requests carry no custom data. Only the callback is passed.
        owner.mediaChannel.requestStatus(callback);
    }


    public final RemoteMediaSession owner;

    public GetStatusRequest(RemoteMediaSession session, ApiClient apiClient) {
        session.super(apiClient);
        owner = session;
    }
}
