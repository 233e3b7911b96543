/*
 * Drives a RemoteMediaClient against a local MediaReceiver through a CastConnection. Before each
 * test the client connects, is given a session and launches it, and the receiver is closed
 * afterwards. The tests cover load, pause and play seen through refreshStatus, seek and stop
 * through a RemoteMediaSession, and queue requests that fill the client's status tracker and step
 * between items. They also cover failure status codes and how MEDIA_STATUS messages reach
 * listeners and the player-state queries.
 */
package cast.media;

import static cast.media.CastTestSupport.await;
import static cast.media.CastTestSupport.device;
import static cast.media.CastTestSupport.result;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.MediaInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cast.media.CastConnection;
import app.cast.media.MediaLoadRequestData;
import app.cast.media.RemoteMediaSession;
import castapi.SessionApiImpl;
import mediachannel.MediaChannel;
import receiver.MediaReceiver;

@RunWith(RobolectricTestRunner.class)
public class RemoteMediaClientTest {
    MediaReceiver receiver;
    CastConnection connection;
    RemoteMediaClient client;

    @Before
    public void connect() throws Exception {
        receiver = new MediaReceiver();
        connection = new CastConnection(RuntimeEnvironment.getApplication(),
                new Cast.CastOptions(device(receiver), null, null));
        connection.connect();
        // The client gets its session only after await sees connectionState reach 2. The
        // disconnect test later waits for the same field to drop to 1.
        await(() -> connection.connectionState == 2);
        client = new RemoteMediaClient(new MediaChannel());
        client.setSession(new SessionApiImpl(connection));
        client.launchSession();
    }

    @After
    public void close() throws Exception {
        receiver.close();
    }

    /**
     * Builds a buffered 60-second mp4 load request. The 5000 passed here is what the first test
     * reads back from getStreamPosition after loading.
     */
    static MediaLoadRequestData load(String url) {
        MediaInfo media = new MediaInfo.Builder(url).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("video/mp4").setStreamDuration(60000).build();
        return new MediaLoadRequestData(media, null, true, 5000, 1.0, null, null, null, null, null, null, 0);
    }

    @Test
    public void loadsPlaysPausesAndSeeksAsTheReceiverHolds() throws Exception {
        // Status code 0 marks success. After the load, the player state is 2 and the position is
        // the 5000 from the request.
        assertEquals(0, result(client.loadMedia(load("http://127.0.0.1/a.mp4"))).getStatus().getStatusCode());
        assertEquals("http://127.0.0.1/a.mp4", client.getMediaInfo().getContentId());
        assertEquals(2, client.getPlayerState());
        assertEquals(5000, client.getStreamPosition());

        // The receiver answers the first refresh with state 3, which isPaused reports, and the
        // second with 2 again. await pumps the looper until each reply is applied.
        client.refreshStatus();
        await(() -> client.getPlayerState() == 3);
        assertTrue(client.isPaused());
        client.refreshStatus();
        await(() -> client.getPlayerState() == 2);

        RemoteMediaSession player = new RemoteMediaSession(new SessionApiImpl(connection));
        // The session is registered for its own namespace so that replies on that namespace reach
        // it. The seek to 42000 then shows in the approximate position, and stop leaves player
        // state 1 with idle reason 2.
        new SessionApiImpl(connection).setMessageCallbacks(player.getNamespace(), player);
        assertTrue(result(player.requestStatus(null)).getStatus().isSuccess());
        assertTrue(result(player.seek(null, 42000)).getStatus().isSuccess());
        assertEquals(42000, player.getApproximateStreamPosition());
        assertTrue(result(player.stop(null)).getStatus().isSuccess());
        assertEquals(1, player.getMediaStatus().playerState);
        assertEquals(2, player.getMediaStatus().idleReason);
    }

    @Test
    public void queueStepsAndItemsReachTheQueue() throws Exception {
        result(client.loadMedia(load("http://127.0.0.1/a.mp4")));
        result(client.loadMedia(load("http://127.0.0.1/b.mp4")));
        // queue runs a request object against the client. The receiver returns item ids 1 and 2,
        // one for each load above.
        assertTrue(result(RemoteMediaClient.queue(new QueueGetItemIdsRequest(client))).getStatus().isSuccess());
        assertArrayEquals(new int[] {1, 2}, client.statusTracker.itemIds);
        result(RemoteMediaClient.queue(new QueueGetItemsRequest(client, new int[] {1})));
        assertEquals("http://127.0.0.1/a.mp4", client.statusTracker.items.get(1).getMedia().getContentId());
        // Stepping back from b makes a the current media, and stepping forward returns to b.
        result(RemoteMediaClient.queue(new BackStepRequest(client)));
        assertEquals("http://127.0.0.1/a.mp4", client.getMediaInfo().getContentId());
        result(RemoteMediaClient.queue(new ForwardStepRequest(client)));
        assertEquals("http://127.0.0.1/b.mp4", client.getMediaInfo().getContentId());
    }

    @Test
    public void failuresEndTheRequestWithTheirCode() throws Exception {
        RemoteMediaClient detached = new RemoteMediaClient(new MediaChannel());
        // A client never given a session fails its load with 17. A forward step on the connected
        // client, with nothing loaded in this test, ends with 2100.
        assertEquals(17, result(detached.loadMedia(load("http://127.0.0.1/a.mp4"))).getStatus().getStatusCode());
        assertEquals(2100, result(RemoteMediaClient.queue(new ForwardStepRequest(client))).getStatus().getStatusCode());

        // The cast keeps a handle on the first load. Issuing a second load before the first
        // completes ends the first with 2103.
        RemoteMediaClient.PendingRequest first = (RemoteMediaClient.PendingRequest) client.loadMedia(load("http://x/1"));
        client.loadMedia(load("http://x/2"));
        assertEquals(2103, result(first).getStatus().getStatusCode());

        connection.disconnect();
        await(() -> connection.connectionState == 1);
        // Once the connection has dropped to state 1, a new load ends with 8.
        assertEquals(8, result(client.loadMedia(load("http://x/3"))).getStatus().getStatusCode());
    }

    @Test
    public void statusMessagesReachTheListeners() {
        List<String> heard = new ArrayList<>();
        client.statusListeners.add(new RemoteMediaClient.StatusListener() {
            public void onMetadataUpdated() { heard.add("metadata"); }
            public void onPlaybackFinished() { }
            public void onPlaybackPaused() { }
            public void onPlaybackStarted() { }
            public void onRequestStarted() { heard.add("request"); }
            public void onStatusUpdated() { heard.add("status"); }
        });
        client.mediaListeners.add(new RemoteMediaClient.MediaListener() {
            @Override
            public void onQueueStatusUpdated() {
                heard.add("queue");
            }
        });
        // One message notifies the listeners in the order metadata, status, queue. BUFFERING on a
        // LIVE stream makes isBuffering, isLiveMedia and isMediaActive true and isIdle false.
        client.onMessageReceived(null, MediaChannel.NAMESPACE, "{\"type\":\"MEDIA_STATUS\",\"status\":[{\"mediaSessionId\":3,"
                + "\"playerState\":\"BUFFERING\",\"media\":{\"contentId\":\"c\",\"streamType\":\"LIVE\"}}]}");
        assertEquals(List.of("metadata", "status", "queue"), heard);
        assertTrue(client.isBuffering());
        assertTrue(client.isLiveMedia());
        assertTrue(client.isMediaActive());
        assertFalse(client.isIdle());
        // IDLE with idleReason CANCELLED turns isIdle on and isBuffering off, while the LIVE
        // stream type still makes isLiveStream true.
        client.onMessageReceived(null, MediaChannel.NAMESPACE, "{\"type\":\"MEDIA_STATUS\",\"status\":[{\"mediaSessionId\":3,"
                + "\"playerState\":\"IDLE\",\"idleReason\":\"CANCELLED\",\"media\":{\"contentId\":\"c\",\"streamType\":\"LIVE\"}}]}");
        assertTrue(client.isIdle());
        assertTrue(client.isLiveStream());
        assertFalse(client.isBuffering());
    }
}
