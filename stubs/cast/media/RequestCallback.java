// Stand-in for the cast framework's internal RemoteMediaClient request callback: ends a pending
// request with the receiver's reply code, or with 2103 when a newer request of its kind replaced it.
package cast.media;

import com.google.android.gms.common.api.Status;

public final class RequestCallback implements castinternal.RequestCallback {
    public final RemoteMediaClient.PendingRequest request;

    public RequestCallback(RemoteMediaClient.PendingRequest request) {
        this.request = request;
    }

    @Override
    public void onRequestReplaced(long requestId) {
        request.setResult(new ErrorResult(new Status(2103)));
    }

    @Override
    public void onRequestCompleted(long requestId, int statusCode, Object data) {
        request.setResult(new RemoteMediaClient.SimpleResult(new Status(statusCode)));
    }
}
