/*
 * Watches the result of sending one media request. Only on failure does it tell the media channel
 * which request id failed and with what status code; success needs no action here.
 */
package app.cast.media;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

public final class StatusResultCallback implements ResultCallback {
    
    @Override
    public final void onResult(Result result) {
        Status status = (Status)result;
        if (!status.isSuccess()) {
            owner.owner.mediaChannel.onSendFailed(requestId,status.getStatusCode());
        }
    }

    public final RemoteMediaSession.StatusCallbackHolder owner;
    public final long requestId;

    public StatusResultCallback(RemoteMediaSession.StatusCallbackHolder holder, long id) {
        owner = holder;
        requestId = id;
    }
}
