/*
 * Completion handler for one outgoing message. When the send result's Status is not a success, it
 * calls onSendFailed on the owning client's channel with the stored request ID and the status
 * code. A successful send does nothing.
 */
package cast.media;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

public final class SendErrorCallback implements ResultCallback {
    public final RemoteMediaClient.MessageChannel channel;
    public final long requestId;

    @Override
    public final void onResult(Result result) {
        // The delivered result must be a Status, or this cast throws ClassCastException.
        Status status = (Status) result;
        if (!status.isSuccess()) {
            RemoteMediaClient.MessageChannel messageChannel = this.channel;
            long id = this.requestId;
            messageChannel.owner.connection.onSendFailed(id, status.getStatusCode());
        }
    }

    public SendErrorCallback(RemoteMediaClient.MessageChannel channel, long requestId) {
        this.channel = channel;
        this.requestId = requestId;
    }
}
