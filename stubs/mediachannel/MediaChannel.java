// Stand-in for the cast SDK's internal media-control channel (play-services-cast is not
// served): builds the media namespace's commands, tracks each by request id, and turns the
// receiver's MEDIA_STATUS and queue replies into MediaInfoData and listener events.
package mediachannel;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaSeekOptions;
import app.cast.media.SubtitleInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.cast.media.MediaInfoData;
import app.cast.media.MediaLoadRequestData;
import castinternal.RequestCallback;
import castinternal.ResponseData;

/**
 * Media is written and read as content id, stream type, content type and duration only, in LOAD
 * and in parsed statuses and queue items, so its metadata, tracks and custom data are dropped
 * here, unlike the Cast SDK, which sends and parses the whole MediaInfo JSON.
 */
public class MediaChannel {
    public static final String TAG = "MediaControlChannel";
    public static final String NAMESPACE = "urn:x-cast:com.google.cast.media";
    static final String[] PLAYER_STATES = {"UNKNOWN", "IDLE", "PLAYING", "PAUSED", "BUFFERING", "LOADING"};
    static final String[] IDLE_REASONS = {"NONE", "FINISHED", "CANCELLED", "INTERRUPTED", "ERROR"};
    static final String[] STREAM_TYPES = {"NONE", "BUFFERED", "LIVE"};
    /** The status code of a request that the receiver refused or could not carry out. */
    public static final int STATUS_FAILED = 2100;

    public final String namespace = NAMESPACE;
    public MediaChannelListener listener;
    public MessageSender sender;
    public MediaInfoData mediaStatus;
    public final RequestTracker loadTracker = new RequestTracker();
    public final RequestTracker playTracker = new RequestTracker();
    public final RequestTracker pauseTracker = new RequestTracker();
    public final RequestTracker seekTracker = new RequestTracker();
    public final RequestTracker stopTracker = new RequestTracker();
    public final RequestTracker statusTracker = new RequestTracker();
    public final RequestTracker queueTracker = new RequestTracker();
    public final RequestTracker itemIdsTracker = new RequestTracker();
    public final RequestTracker itemsTracker = new RequestTracker();
    final List<RequestTracker> trackers = Arrays.asList(loadTracker, playTracker, pauseTracker, seekTracker,
            stopTracker, statusTracker, queueTracker, itemIdsTracker, itemsTracker);

    public long nextRequestId() {
        return sender.nextRequestId();
    }

    public long getMediaSessionId() {
        if (mediaStatus == null) {
            throw new MediaChannelException("No current media session");
        }
        return mediaStatus.getMediaSessionId();
    }

    public void sendMessage(String message, long requestId) {
        sender.sendMessage(namespace, message, requestId);
    }

    void request(RequestTracker tracker, RequestCallback callback, String type, boolean withSession, JSONObject fields,
            JSONObject customData) {
        long requestId = nextRequestId();
        JSONObject message = fields != null ? fields : new JSONObject();
        try {
            message.put("requestId", requestId);
            message.put("type", type);
            if (withSession) {
                message.put("mediaSessionId", getMediaSessionId());
            }
            if (customData != null) {
                message.put("customData", customData);
            }
        } catch (JSONException ignored) {
        }
        sendMessage(message.toString(), requestId);
        tracker.track(requestId, callback);
    }

    public void load(RequestCallback callback, MediaLoadRequestData data) {
        JSONObject fields = new JSONObject();
        try {
            fields.put("media", toJson(data.mediaInfo));
            if (data.autoplay != null) {
                fields.put("autoplay", data.autoplay.booleanValue());
            }
            fields.put("currentTime", data.playbackPosition / 1000.0);
            if (data.playbackRate != 0.0) {
                fields.put("playbackRate", data.playbackRate);
            }
        } catch (JSONException ignored) {
        }
        request(loadTracker, callback, "LOAD", false, fields, data.customData);
    }

    /** PLAY. */
    public void sendPlayerState(RequestCallback callback, JSONObject customData) {
        request(playTracker, callback, "PLAY", true, null, customData);
    }

    /** PAUSE. */
    public void sendQueueUpdate(RequestCallback callback, JSONObject customData) {
        request(pauseTracker, callback, "PAUSE", true, null, customData);
    }

    public void pause(RequestCallback callback, JSONObject customData) {
        request(pauseTracker, callback, "PAUSE", true, null, customData);
    }

    /** PLAY, from the player's side. */
    public void sendQueueRequest(RequestCallback callback, JSONObject customData) {
        request(playTracker, callback, "PLAY", true, null, customData);
    }

    public void seek(RequestCallback callback, MediaSeekOptions options) {
        JSONObject fields = new JSONObject();
        try {
            fields.put("currentTime", options.getPosition() / 1000.0);
            if (options.getResumeState() == MediaSeekOptions.RESUME_STATE_PLAY) {
                fields.put("resumeState", "PLAYBACK_START");
            } else if (options.getResumeState() == MediaSeekOptions.RESUME_STATE_PAUSE) {
                fields.put("resumeState", "PLAYBACK_PAUSE");
            }
        } catch (JSONException ignored) {
        }
        request(seekTracker, callback, "SEEK", true, fields, options.getCustomData());
    }

    public void requestStatus(RequestCallback callback) {
        JSONObject fields = new JSONObject();
        if (mediaStatus != null) {
            try {
                fields.put("mediaSessionId", mediaStatus.getMediaSessionId());
            } catch (JSONException ignored) {
            }
        }
        request(statusTracker, callback, "GET_STATUS", false, fields, null);
    }

    public void queueStep(RequestCallback callback, int jump, JSONObject customData) {
        JSONObject fields = new JSONObject();
        try {
            fields.put("jump", jump);
        } catch (JSONException ignored) {
        }
        request(queueTracker, callback, "QUEUE_UPDATE", true, fields, customData);
    }

    public long getStreamPosition() {
        return mediaStatus == null ? 0L : mediaStatus.getStreamPosition();
    }

    public MediaInfo getMediaInfo() {
        return mediaStatus == null ? null : mediaStatus.getMediaInfo();
    }

    /** Forgets the media session and every pending request. */
    public void reset() {
        mediaStatus = null;
        for (RequestTracker tracker : trackers) {
            tracker.clear();
        }
    }

    /** A message that could not be sent ends its request with the send's status code. */
    public void onSendFailed(long requestId, int statusCode) {
        for (RequestTracker tracker : trackers) {
            tracker.complete(requestId, statusCode, null);
        }
    }

    public void handleMessage(String message) {
        JSONObject json;
        try {
            json = new JSONObject(message);
        } catch (JSONException e) {
            return;
        }
        String type = json.optString("type");
        long requestId = json.optLong("requestId", -1L);
        ResponseData data = new ResponseData(json.optJSONObject("customData"));
        if ("MEDIA_STATUS".equals(type)) {
            JSONArray list = json.optJSONArray("status");
            MediaInfoData previous = mediaStatus;
            mediaStatus = list == null || list.length() == 0 ? null : toStatus(list.optJSONObject(0));
            if (listener != null) {
                if (!Objects.equals(mediaStatus == null ? null : mediaStatus.getMediaInfo(),
                        previous == null ? null : previous.getMediaInfo())) {
                    listener.onMetadataUpdated();
                }
                listener.onStatusUpdated();
            }
            for (RequestTracker tracker : trackers) {
                tracker.complete(requestId, 0, data);
            }
        } else if ("QUEUE_ITEM_IDS".equals(type)) {
            JSONArray ids = json.optJSONArray("itemIds");
            int[] itemIds = new int[ids == null ? 0 : ids.length()];
            for (int i = 0; i < itemIds.length; i++) {
                itemIds[i] = ids.optInt(i);
            }
            if (listener != null) {
                listener.onQueueItemsReordered(itemIds);
            }
            itemIdsTracker.complete(requestId, 0, data);
        } else if ("QUEUE_ITEMS".equals(type)) {
            JSONArray items = json.optJSONArray("items");
            SubtitleInfo[] queueItems = new SubtitleInfo[items == null ? 0 : items.length()];
            for (int i = 0; i < queueItems.length; i++) {
                JSONObject item = items.optJSONObject(i);
                queueItems[i] = new SubtitleInfo(toMediaInfo(item.optJSONObject("media")), item.optInt("itemId"));
            }
            if (listener != null) {
                listener.onQueueItemsLoaded(queueItems);
            }
            itemsTracker.complete(requestId, 0, data);
        } else {
            // INVALID_REQUEST, INVALID_PLAYER_STATE, LOAD_FAILED, LOAD_CANCELLED
            for (RequestTracker tracker : trackers) {
                tracker.complete(requestId, STATUS_FAILED, data);
            }
        }
    }

    static JSONObject toJson(MediaInfo info) throws JSONException {
        JSONObject media = new JSONObject();
        media.put("contentId", info.getContentId());
        media.put("streamType", STREAM_TYPES[Math.min(Math.max(info.getStreamType(), 0), 2)]);
        media.put("contentType", info.getContentType());
        if (info.getStreamDuration() >= 0) {
            media.put("duration", info.getStreamDuration() / 1000.0);
        }
        return media;
    }

    static MediaInfo toMediaInfo(JSONObject media) {
        if (media == null) {
            return null;
        }
        return new MediaInfo.Builder(media.optString("contentId", null))
                .setStreamType(Math.max(0, Arrays.asList(STREAM_TYPES).indexOf(media.optString("streamType"))))
                .setContentType(media.optString("contentType", null))
                .setStreamDuration(media.has("duration") ? (long) (media.optDouble("duration") * 1000) : -1L)
                .build();
    }

    static MediaInfoData toStatus(JSONObject status) {
        List<SubtitleInfo> items = new ArrayList<>();
        JSONArray list = status.optJSONArray("items");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            items.add(new SubtitleInfo(toMediaInfo(item.optJSONObject("media")), item.optInt("itemId")));
        }
        JSONObject volume = status.optJSONObject("volume");
        return new MediaInfoData(toMediaInfo(status.optJSONObject("media")), status.optLong("mediaSessionId"),
                status.optInt("currentItemId"), status.optDouble("playbackRate", 1.0),
                Math.max(0, Arrays.asList(PLAYER_STATES).indexOf(status.optString("playerState"))),
                Math.max(0, Arrays.asList(IDLE_REASONS).indexOf(status.optString("idleReason"))),
                (long) (status.optDouble("currentTime", 0.0) * 1000), status.optLong("supportedMediaCommands"),
                volume == null ? 0.0 : volume.optDouble("level"), volume != null && volume.optBoolean("muted"), null,
                status.optInt("loadingItemId"), status.optInt("preloadedItemId"), null, 0, items, false, null, null,
                null, null);
    }
}
