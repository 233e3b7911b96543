// Stand-in for the cast SDK's RemoteMediaPlayer and its internals (play-services-cast is not
// served): the older media controller. Each call builds its request on the player's own media
// channel, whose messages go through the session's cast client; the player is registered by its
// caller as the media namespace's message callback.
package app.cast.media;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.TaskApiCall;

import castapi.SessionApiImpl;
import converters.ResultConverter;
import converters.StatusConverter;
import mediachannel.MediaChannel;
import mediachannel.MessageSender;
import util.Lists;

public class RemoteMediaSession implements Cast.MessageReceivedCallback {
    public final MediaChannel mediaChannel = new MediaChannel();
    public final SessionApiImpl session;

    public RemoteMediaSession(SessionApiImpl session) {
        this.session = session;
        mediaChannel.sender = new StatusCallbackHolder();
    }

    @Override
    public void onMessageReceived(CastDevice castDevice, String namespace, String message) {
        mediaChannel.handleMessage(message);
    }

    public String getNamespace() {
        return mediaChannel.namespace;
    }

    public MediaInfoData getMediaStatus() {
        return mediaChannel.mediaStatus;
    }

    public long getApproximateStreamPosition() {
        return mediaChannel.getStreamPosition();
    }

    public PendingResult<Result> requestStatus(GoogleApiClient apiClient) {
        return run(new GetStatusRequest(this, apiClient));
    }

    public PendingResult<Result> play(GoogleApiClient apiClient) {
        return run(new QueueRequest(this, apiClient));
    }

    public PendingResult<Result> pause(GoogleApiClient apiClient) {
        return run(new PauseRequest(this, apiClient));
    }

    public PendingResult<Result> seek(GoogleApiClient apiClient, long position) {
        return run(new SeekRequest(this, apiClient, position));
    }

    public PendingResult<Result> stop(GoogleApiClient apiClient) {
        return run(new StopMediaRequest(this, apiClient));
    }

    /** Runs the request; one that can't be sent (no media session, no device) ends with 2100. */
    static PendingRequest run(PendingRequest request) {
        // Unlike the cast SDK's RemoteMediaPlayer, which hands each request to
        // GoogleApiClient.execute, this stub calls the request's execute() itself, straight from
        // the public method.
        try {
            request.execute();
        } catch (IllegalStateException e) {
            request.setResult(new RequestResult(new Status(2100)));
        }
        return request;
    }

    public interface Result extends com.google.android.gms.common.api.Result {
    }

    public static final class RequestResult implements Result {
        public final Status status;

        public RequestResult(Status status) {
            this.status = status;
        }

        @Override
        public Status getStatus() {
            return status;
        }
    }

    public abstract class PendingRequest extends BasePendingResult<Result> {
        public final RemoteMediaCallback callback = new RemoteMediaCallback(this);

        public PendingRequest(GoogleApiClient apiClient) {
            super(apiClient);
        }

        public abstract void execute();

        @Override
        protected Result createFailedResult(Status status) {
            return new RequestResult(status);
        }
    }

    /** The player's message sender: a message that can't be sent ends its request. */
    public final class StatusCallbackHolder implements MessageSender {
        public final RemoteMediaSession owner = RemoteMediaSession.this;
        long requestCounter;

        @Override
        public void sendMessage(String namespace, String message, long requestId) {
            TaskApiCall.Builder<castinternal.ApplicationClient, Void> builder = TaskApiCall.builder();
            builder.run(new SendMessageCall(session.client, namespace, message));
            Lists.convert(session.client.execute(1, builder.build()), ResultConverter.INSTANCE, StatusConverter.INSTANCE)
                    .setResultCallback(new StatusResultCallback(this, requestId));
        }

        @Override
        public long nextRequestId() {
            return ++requestCounter;
        }
    }
}
