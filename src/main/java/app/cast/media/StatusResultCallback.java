package app.cast.media;

import com.google.android.gms.common.api.Status;

import api.ResultListener;
import api.ResultValue;

public final class StatusResultCallback implements ResultListener {
    
    @Override
    public final void onResult(ResultValue result) {
        Status status = (Status)result;
        // Only when n() is false is anything forwarded: the media channel gets this request id and
        // the v field. Otherwise the result is ignored.
        if (!status.n()) {
            owner.owner.mediaChannel.notifyFailure(requestId,status.v);
        }
    }

    public final RemoteMediaSession.StatusCallbackHolder owner;
    public final long requestId;

    public StatusResultCallback(RemoteMediaSession.StatusCallbackHolder holder, long id) {
        owner = holder;
        requestId = id;
    }
}
