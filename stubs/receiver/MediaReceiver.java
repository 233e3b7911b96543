// Stand-in for a cast receiver device (no TV can be had here): a small peer on 127.0.0.1 that
// reads one line of JSON per message ({"namespace": ..., "data": message}), logs it, and answers
// the receiver namespace (LAUNCH, STOP, GET_STATUS, SET_VOLUME) with RECEIVER_STATUS and the media
// namespace (LOAD, PLAY, PAUSE, SEEK, STOP, GET_STATUS, QUEUE_UPDATE, QUEUE_GET_ITEM_IDS,
// QUEUE_GET_ITEMS) with the media status it holds, built from what it was sent.
package receiver;

import android.util.Log;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MediaReceiver implements Closeable {
    static final String TAG = "MediaReceiver";
    static final String RECEIVER = "urn:x-cast:com.google.cast.receiver";
    static final String MEDIA = "urn:x-cast:com.google.cast.media";

    final ServerSocket server;
    String appId;
    String sessionId;
    int sessions;
    double volume = 1.0;
    boolean muted;
    JSONObject media;
    long mediaSessionId;
    String playerState = "IDLE";
    String idleReason;
    double currentTime;
    final JSONArray items = new JSONArray();
    int currentItemId;

    /** Listens on an ephemeral port of 127.0.0.1. */
    public MediaReceiver() throws IOException {
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "cast-receiver");
        thread.setDaemon(true);
        thread.start();
    }

    public String getHost() {
        return server.getInetAddress().getHostAddress();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
                for (String line; (line = in.readLine()) != null; ) {
                    JSONObject frame = new JSONObject(line);
                    String namespace = frame.getString("namespace");
                    JSONObject message = new JSONObject(frame.getString("data"));
                    Log.i(TAG, "received on " + namespace + ": " + message);
                    JSONObject reply;
                    synchronized (this) {
                        // Any namespace other than the receiver's is handled as media, so a
                        // heartbeat PING or a CONNECT gets INVALID_REQUEST here, whereas a real
                        // receiver answers PING with PONG and sends nothing for CONNECT.
                        reply = RECEIVER.equals(namespace) ? onReceiverMessage(message) : onMediaMessage(message);
                    }
                    if (reply != null) {
                        reply.put("requestId", message.optLong("requestId"));
                        out.write(new JSONObject().put("namespace", namespace).put("data", reply.toString()) + "\n");
                        out.flush();
                    }
                }
            } catch (IOException | JSONException e) {
                Log.i(TAG, "link ended: " + e);
            }
        }
    }

    JSONObject onReceiverMessage(JSONObject message) throws JSONException {
        switch (message.optString("type")) {
            case "LAUNCH":
                appId = message.getString("appId");
                sessionId = "session-" + (++sessions);
                break;
            case "STOP":
                appId = null;
                sessionId = null;
                media = null;
                playerState = "IDLE";
                break;
            case "SET_VOLUME":
                JSONObject level = message.getJSONObject("volume");
                volume = level.optDouble("level", volume);
                muted = level.optBoolean("muted", muted);
                break;
            default:
                break;
        }
        JSONObject status = new JSONObject().put("volume", new JSONObject().put("level", volume).put("muted", muted));
        if (appId != null) {
            // Unlike a real receiver's status, this application entry carries no transportId.
            status.put("applications", new JSONArray().put(new JSONObject().put("appId", appId)
                    .put("sessionId", sessionId).put("displayName", "Default Media Receiver")
                    .put("namespaces", new JSONArray().put(new JSONObject().put("name", MEDIA)))));
        }
        return new JSONObject().put("type", "RECEIVER_STATUS").put("status", status);
    }

    JSONObject onMediaMessage(JSONObject message) throws JSONException {
        String type = message.optString("type");
        if (!type.equals("LOAD") && !type.equals("GET_STATUS")
                && (media == null || message.optLong("mediaSessionId", -1) != mediaSessionId)) {
            return new JSONObject().put("type", "INVALID_REQUEST").put("reason", "INVALID_MEDIA_SESSION_ID");
        }
        switch (type) {
            case "LOAD":
                media = message.getJSONObject("media");
                mediaSessionId++;
                currentTime = message.optDouble("currentTime", 0.0);
                playerState = message.optBoolean("autoplay", true) ? "PLAYING" : "PAUSED";
                idleReason = null;
                // Each LOAD appends to the queue and never clears it, whereas a real receiver
                // replaces the queue with the loaded item.
                items.put(new JSONObject().put("itemId", ++currentItemId).put("media", media));
                break;
            case "PLAY":
                playerState = "PLAYING";
                break;
            case "PAUSE":
                playerState = "PAUSED";
                break;
            case "SEEK":
                currentTime = message.optDouble("currentTime", currentTime);
                if ("PLAYBACK_START".equals(message.optString("resumeState"))) {
                    playerState = "PLAYING";
                } else if ("PLAYBACK_PAUSE".equals(message.optString("resumeState"))) {
                    playerState = "PAUSED";
                }
                break;
            case "STOP":
                playerState = "IDLE";
                idleReason = "CANCELLED";
                break;
            case "QUEUE_UPDATE":
                int index = indexOf(currentItemId) + message.optInt("jump");
                if (index >= 0 && index < items.length()) {
                    JSONObject item = items.getJSONObject(index);
                    currentItemId = item.getInt("itemId");
                    media = item.getJSONObject("media");
                    currentTime = 0.0;
                }
                break;
            case "QUEUE_GET_ITEM_IDS":
                JSONArray ids = new JSONArray();
                for (int i = 0; i < items.length(); i++) {
                    ids.put(items.getJSONObject(i).getInt("itemId"));
                }
                return new JSONObject().put("type", "QUEUE_ITEM_IDS").put("itemIds", ids);
            case "QUEUE_GET_ITEMS":
                JSONArray wanted = message.optJSONArray("itemIds");
                JSONArray found = new JSONArray();
                for (int i = 0; wanted != null && i < wanted.length(); i++) {
                    int at = indexOf(wanted.getInt(i));
                    if (at >= 0) {
                        found.put(items.get(at));
                    }
                }
                return new JSONObject().put("type", "QUEUE_ITEMS").put("items", found);
            default:
                break;
        }
        return mediaStatus();
    }

    int indexOf(int itemId) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).getInt("itemId") == itemId) {
                return i;
            }
        }
        return -1;
    }

    JSONObject mediaStatus() throws JSONException {
        JSONArray list = new JSONArray();
        if (media != null) {
            // currentTime stays where LOAD or SEEK left it and playbackRate is fixed at 1, whereas
            // a real receiver advances the time while playing.
            JSONObject status = new JSONObject().put("mediaSessionId", mediaSessionId).put("media", media)
                    .put("playerState", playerState).put("currentTime", currentTime).put("playbackRate", 1)
                    .put("currentItemId", currentItemId).put("items", items)
                    .put("volume", new JSONObject().put("level", volume).put("muted", muted));
            if (idleReason != null) {
                status.put("idleReason", idleReason);
            }
            list.put(status);
        }
        return new JSONObject().put("type", "MEDIA_STATUS").put("status", list);
    }
}
