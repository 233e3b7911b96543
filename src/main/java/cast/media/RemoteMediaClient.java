/*
 * Controls media on a cast session. It ties a MediaChannel to a MediaEventDispatcher for incoming
 * events and to its own MessageChannel for outgoing messages. Public calls become PendingRequest
 * objects that queue runs at once, and each request's doExecute talks to the channel while holding
 * lock. Failures end requests with status 2100, and calls made without a session get an already
 * set result with status 17. setSession swaps sessions and detaches the old one. launchSession
 * registers this object for incoming messages and queues a StatusRequest. Status queries read
 * channel state under lock and check for the main thread.
 */
package cast.media;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.TaskApiCall;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.annotation.VisibleForTesting;

import app.cast.media.CastConnection;
import app.cast.media.MediaInfoData;
import app.cast.media.MediaLoadRequestData;
import app.cast.media.SendMessageCall;
import app.cast.media.SubtitleInfo;
import castapi.SessionApi;
import castapi.SessionApiImpl;
import checks.ThreadChecks;
import converters.ResultConverter;
import converters.StatusConverter;
import castutil.LanguageTag;
import mediachannel.MediaChannel;
import mediachannel.MediaChannelException;
import mediachannel.MessageSender;
import util.Lists;

public final class RemoteMediaClient implements Cast.MessageReceivedCallback {
    /**
     * Raw list of StatusListener objects, cast back to that type wherever it is iterated. Both the
     * dispatcher and PendingRequest.execute walk it.
     */
    public final CopyOnWriteArrayList statusListeners = new CopyOnWriteArrayList();

    /**
     * Raw list of MediaListener objects that receive the queue events forwarded by the dispatcher.
     */
    @VisibleForTesting
    public final CopyOnWriteArrayList mediaListeners = new CopyOnWriteArrayList();
    public final StatusTracker statusTracker;
    public final MediaChannel connection;
    public SessionApi session;
    /**
     * Holds PendingSlot values that the dispatcher walks on each status update.
     */
    public final ConcurrentHashMap pendingSlots = new ConcurrentHashMap();
    /**
     * Held by every request's doExecute and by the channel reads below, so a read cannot
     * interleave with a request being built and sent. Java monitors are re-entrant, so nested
     * getters on the same thread do not block.
     */
    public final Object lock = new Object();
    public final MessageChannel messageChannel;
    /**
     * Bound to the main looper. setSession removes all of its callbacks and messages when it
     * leaves a session.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    static {
        String tag = MediaChannel.TAG;
    }

    @Deprecated
    public interface StatusListener {
        void onMetadataUpdated();

        void onPlaybackFinished();

        void onPlaybackPaused();

        void onPlaybackStarted();

        void onRequestStarted();

        void onStatusUpdated();
    }

    public final class PendingSlot {
    }

    public interface Result extends com.google.android.gms.common.api.Result {
    }

    /**
     * Wires the channel in both directions: events go to a new MediaEventDispatcher and outgoing
     * messages go through messageChannel. messageChannel has no session until setSession stores
     * one.
     */
    public RemoteMediaClient(MediaChannel channel) {
        new ConcurrentHashMap<>();
        MediaEventDispatcher dispatcher = new MediaEventDispatcher(this);
        this.messageChannel = new MessageChannel();
        this.connection = channel;
        channel.listener = dispatcher;
        this.connection.sender = this.messageChannel;
        this.statusTracker = new StatusTracker(this);
    }

    @Override
    public final void onMessageReceived(CastDevice device, String namespace, String message) {
        // The message text is passed to the channel unchanged, and the device and namespace
        // arguments are not used.
        this.connection.handleMessage(message);
    }

    /**
     * Setting the same session again does nothing. Otherwise the old session is detached first:
     * the channel and status tracker are reset, message callbacks are removed, the sender's
     * session is cleared and pending handler work is dropped. Only then is the new session stored.
     * Passing null just detaches.
     */
    public final void setSession(SessionApi session) {
        if (this.session == session) {
            return;
        }
        if (this.session != null) {
            this.connection.reset();
            this.statusTracker.reset();
            // An IOException from removing callbacks is ignored, so the swap to the new session
            // still completes.
            try {
                ThreadChecks.checkMainThread("Must be called from the main thread.");
                ((SessionApiImpl) this.session).removeMessageCallbacks(this.connection.namespace);
            } catch (IOException ignored) {
            }
            this.messageChannel.session = null;
            this.handler.removeCallbacksAndMessages(null);
        }
        this.session = session;
        if (this.session != null) {
            this.messageChannel.session = this.session;
        }
    }

    /**
     * Does nothing without a session. With one, it registers this object as the message callback
     * for the channel's namespace and then queues a StatusRequest.
     */
    public final void launchSession() {
        if (this.session == null) {
            return;
        }
        try {
            ThreadChecks.checkMainThread("Must be called from the main thread.");
            ((SessionApiImpl) this.session).setMessageCallbacks(this.connection.namespace, this);
        } catch (IOException ignored) {
        }
        ThreadChecks.checkMainThread("Must be called from the main thread.");
        if (!hasSession()) {
            noSessionResult();
        } else {
            queue(new StatusRequest(this));
        }
    }

    /**
     * Player state 4 (buffering) or 2 (playing) sends a pause (QueueUpdateRequest). Any other
     * state, including 1 when no status is known, sends a play (PlayerStateRequest).
     */
    public final void refreshStatus() {
        ThreadChecks.checkMainThread("Must be called from the main thread.");
        // With no media status getPlayerState returns 1, so the play branch is taken.
        int playerState = getPlayerState();
        if (playerState != 4 && playerState != 2) {
            ThreadChecks.checkMainThread("Must be called from the main thread.");
            if (!hasSession()) {
                noSessionResult();
            } else {
                queue(new PlayerStateRequest(this));
            }
        } else {
            ThreadChecks.checkMainThread("Must be called from the main thread.");
            if (!hasSession()) {
                noSessionResult();
            } else {
                queue(new QueueUpdateRequest(this));
            }
        }
    }

    public final long getStreamPosition() {
        long position;
        // Read under lock so the position is not taken while a request's doExecute holds the lock.
        synchronized (this.lock) {
            ThreadChecks.checkMainThread("Must be called from the main thread.");
            position = this.connection.getStreamPosition();
        }
        return position;
    }

    public final MediaInfoData getMediaStatus() {
        MediaInfoData mediaInfoData;
        synchronized (this.lock) {
            ThreadChecks.checkMainThread("Must be called from the main thread.");
            mediaInfoData = this.connection.mediaStatus;
        }
        return mediaInfoData;
    }

    public final int getPlayerState() {
        // Defaults to 1 when there is no media status. getMediaStatus takes lock again, which the
        // same thread may do.
        int i = 1;
        synchronized (this.lock) {
            ThreadChecks.checkMainThread("Must be called from the main thread.");
            MediaInfoData mediaStatus = getMediaStatus();
            if (mediaStatus != null) {
                i = mediaStatus.playerState;
            }
        }
        return i;
    }

    /**
     * True whenever playerState is 3. Otherwise it is true only for media whose stream type is 2 and whose
     * idleReason is 2. With no status it is false.
     */
    public final boolean isLiveStream() {
        ThreadChecks.checkMainThread("Must be called from the main thread.");
        MediaInfoData mediaStatus = getMediaStatus();
        if (mediaStatus == null) {
            return false;
        }
        if (mediaStatus.playerState != 3) {
            if (!isLiveMedia()) {
                return false;
            }
            int idleReason;
            // The status is read again under lock. If it has become null by then, idleReason falls
            // back to 0 and the result is false.
            synchronized (this.lock) {
                ThreadChecks.checkMainThread("Must be called from the main thread.");
                MediaInfoData current = getMediaStatus();
                idleReason = current != null ? current.idleReason : 0;
            }
            return idleReason == 2;
        }
        return true;
    }

    public final boolean isMediaActive() {
        ThreadChecks.checkMainThread("Must be called from the main thread.");
        int playerState = getPlayerState();
        // True for player states 2, 4 and 5. Otherwise it falls back to isLiveStream, which covers
        // state 3, and then isAdBreak. For example, state 1 with a nonzero adBreakState still
        // gives true.
        return playerState == 2 || playerState == 4 || playerState == 5 || isLiveStream() || isAdBreak();
    }

    public final boolean isIdle() {
        ThreadChecks.checkMainThread("Must be called from the main thread.");
        MediaInfoData mediaStatus = getMediaStatus();
        // False when there is no status at all, so having no status is not reported as idle.
        return mediaStatus != null && mediaStatus.playerState == 1;
    }

    public final boolean isLiveMedia() {
        ThreadChecks.checkMainThread("Must be called from the main thread.");
        MediaInfo mediaInfo = getMediaInfo();
        // Stream type 2 counts as live, and a null MediaInfo gives false.
        return mediaInfo != null && mediaInfo.getStreamType() == 2;
    }

    public final boolean isAdBreak() {
        ThreadChecks.checkMainThread("Must be called from the main thread.");
        MediaInfoData mediaStatus = getMediaStatus();
        // Any nonzero adBreakState counts as an ad break.
        return mediaStatus != null && mediaStatus.adBreakState != 0;
    }

    public final MediaInfo getMediaInfo() {
        MediaInfo mediaInfo;
        synchronized (this.lock) {
            ThreadChecks.checkMainThread("Must be called from the main thread.");
            mediaInfo = this.connection.getMediaInfo();
        }
        return mediaInfo;
    }

    public final boolean isBuffering() {
        ThreadChecks.checkMainThread("Must be called from the main thread.");
        MediaInfoData mediaStatus = getMediaStatus();
        return mediaStatus != null && mediaStatus.playerState == 4;
    }

    public final boolean isMediaQueueActive() {
        ThreadChecks.checkMainThread("Must be called from the main thread.");
        MediaInfoData mediaStatus = getMediaStatus();
        return mediaStatus != null && mediaStatus.mediaQueueActive;
    }

    public final boolean isPaused() {
        ThreadChecks.checkMainThread("Must be called from the main thread.");
        MediaInfoData mediaStatus = getMediaStatus();
        // True only for state 3, the same state isLiveStream always reports as true.
        return mediaStatus != null && mediaStatus.playerState == 3;
    }

    public final boolean hasSession() {
        // Only checks that setSession stored a non-null session.
        return this.session != null;
    }

    // Runs the request right away; any failure other than a bad argument ends it with an error result.
    public static PendingRequest queue(PendingRequest request) {
        try {
            request.execute();
        } catch (IllegalArgumentException e) {
            // Bad arguments reach the caller instead of becoming a result. Examples are an empty
            // payload or one over 524288 characters, both rejected by MessageChannel.sendMessage.
            throw e;
        } catch (Throwable e) {
            // Any other failure ends the request with status 2100. One example is
            // IllegalStateException when the session has no cast client.
            request.setResult(new ErrorResult(new Status(2100)));
        }
        return request;
    }

    public final PendingResult<Result> loadMedia(MediaLoadRequestData loadRequest) {
        // Without a session it returns an already set result with status 17. Otherwise the load
        // request runs at once.
        ThreadChecks.checkMainThread("Must be called from the main thread.");
        if (!hasSession()) {
            return noSessionResult();
        }
        return queue(new LoadMediaRequest(this, loadRequest));
    }

    /**
     * A pending result with no API client. noSessionResult sets its result straight away.
     */
    public static final class EmptyResult extends BasePendingResult {
        @Override
        public final Result createFailedResult(Status status) {
            return new FailureResult(status);
        }

        public EmptyResult() {
            super((GoogleApiClient) null);
        }
    }

    public final class MessageChannel implements MessageSender {
        /**
         * Counter behind nextRequestId. It starts at 0, so the first ID handed out is 1.
         */
        public long requestCounter = 0L;
        /**
         * Set and cleared by setSession. While it is null, sendMessage throws
         * IllegalStateException.
         */
        public SessionApi session;
        // The client this channel belongs to, used by SendErrorCallback.
        final RemoteMediaClient owner = RemoteMediaClient.this;

        public MessageChannel() {
        }

        @Override
        public final void sendMessage(String namespace, String message, long requestId) {
            SessionApi current = this.session;
            if (current != null) {
                CastConnection castClient = ((SessionApiImpl) current).client;
                PendingResult pendingResult = null;
                if (castClient != null) {
                    LanguageTag.validate(namespace);
                    if (TextUtils.isEmpty(message)) {
                        throw new IllegalArgumentException("The message payload cannot be null or empty");
                    }
                    // Payloads up to 524288 characters are sent. A payload of 524289 characters is
                    // logged and throws IllegalArgumentException, which queue rethrows to the
                    // caller.
                    if (message.length() <= 524288) {
                        TaskApiCall.Builder builder = TaskApiCall.builder();
                        builder.run(new SendMessageCall(castClient, namespace, message));
                        pendingResult = Lists.convert(castClient.execute(1, builder.build()), ResultConverter.INSTANCE, StatusConverter.INSTANCE);
                    } else {
                        CastConnection.LOGGER.warn("Message send failed. Message exceeds maximum size");
                        throw new IllegalArgumentException("Message exceeds maximum size524288");
                    }
                }
                // Still null here when the session has no cast client.
                if (pendingResult == null) {
                    throw new IllegalStateException("No cast client available");
                }
                pendingResult.setResultCallback(new SendErrorCallback(this, requestId));
                return;
            }
            throw new IllegalStateException("No GoogleApiClient available");
        }

        @Override
        public final long nextRequestId() {
            // Increments before returning, so successive calls give 1, 2, 3 and so on. The update
            // has no synchronization of its own.
            long next = this.requestCounter + 1;
            this.requestCounter = next;
            return next;
        }
    }

    @VisibleForTesting
    public abstract class PendingRequest extends BasePendingResult {
        /**
         * When false, execute sends onRequestStarted to every StatusListener before running. When
         * true, it runs without that notification.
         */
        public final boolean notifyListeners;
        public RequestCallback callback;

        public PendingRequest(boolean notifyListeners) {
            super((GoogleApiClient) null);
            this.notifyListeners = notifyListeners;
            this.callback = new RequestCallback(this);
        }

        @Override
        public final Result createFailedResult(Status status) {
            return new ErrorResult(status);
        }

        public final void execute() {
            if (!this.notifyListeners) {
                for (RemoteMediaClient.StatusListener statusListener : (CopyOnWriteArrayList<RemoteMediaClient.StatusListener>) RemoteMediaClient.this.statusListeners) {
                    statusListener.onRequestStarted();
                }
                for (MediaListener mediaListener : (CopyOnWriteArrayList<MediaListener>) RemoteMediaClient.this.mediaListeners) {
                    Objects.requireNonNull(mediaListener);
                }
            }
            try {
                // doExecute runs while holding the client's lock. Only MediaChannelException is
                // turned into status 2100 here, and anything else propagates to queue.
                synchronized (RemoteMediaClient.this.lock) {
                    doExecute();
                }
            } catch (MediaChannelException e) {
                setResult(new ErrorResult(new Status(2100)));
            }
        }

        public abstract void doExecute();
    }

    /**
     * A Result that holds just a Status.
     */
    public static final class SimpleResult implements Result {
        public final Status status;

        @Override
        public final Status getStatus() {
            return this.status;
        }

        public SimpleResult(Status status) {
            this.status = status;
        }
    }

    /**
     * Every callback is empty, so subclasses override only the events they need.
     */
    public static class MediaListener {
        public void onQueueItemsInserted(int[] ids, int anchorItemId) {
        }

        public void onQueueItemsLoaded(SubtitleInfo[] slots) {
        }

        public void onQueueItemsRemoved(int[] ids) {
        }

        public void onQueueItemsReordered(int[] ids) {
        }

        public void onQueueItemsUpdated(int[] ids) {
        }

        public void onQueueStatusUpdated() {
        }
    }

    /**
     * Returns a result already set with a FailureResult of status 17, so a caller without a
     * session gets an answer at once and no message is sent.
     */
    public static PendingResult noSessionResult() {
        EmptyResult emptyResult = new EmptyResult();
        emptyResult.setResult(new FailureResult(new Status(17)));
        return emptyResult;
    }
}
