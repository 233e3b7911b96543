/*
 * Turns a media channel's request outcome into the result of one pending request. A replaced
 * request ends with status 2103, and a completed one ends with the status code the channel
 * reported. Both methods log and swallow an IllegalStateException from setResult, so a second
 * outcome does not throw into the caller.
 */
package app.cast.media;

import android.util.Log;

import com.google.android.gms.common.api.Status;

import castinternal.RequestCallback;
import castinternal.ResponseData;

public final class RemoteMediaCallback implements RequestCallback {

    @Override
    public final void onRequestReplaced(long requestId) {
        RemoteMediaSession.PendingRequest request = owner;
        try {
            request.setResult(new StatusResult(new Status(2103)));
        } catch (IllegalStateException e) {
            Log.e("RemoteMediaPlayer", "Result already set when calling onRequestReplaced", e);
        }
    }

    @Override
    public final void onRequestCompleted(long requestId, int statusCode, Object data) {
        if ((data instanceof ResponseData)) {
            ResponseData responseData = (ResponseData)data;
        }
        try {
            owner.setResult(new RemoteMediaSession.RequestResult(new Status(statusCode)));
        } catch (IllegalStateException e) {
            Log.e("RemoteMediaPlayer", "Result already set when calling onRequestCompleted", e);
        }
    }

    public final RemoteMediaSession.PendingRequest owner;

    public RemoteMediaCallback(RemoteMediaSession.PendingRequest request) {
        owner = request;
    }
}
