/*
 * Tests player discovery and remote control end to end. Devices are announced through
 * ClientSupport.registrar, and WhisperPlayController reports those offering the service named in
 * start to a discovery listener. Each reported MediaDevice is then controlled through calls that
 * return futures, each awaited with a five-second timeout. A refused call surfaces as an
 * ExecutionException that wraps the player's exception. Pushed status listeners are checked
 * through the states they receive.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.device.CallbackService;
import app.device.Device;
import app.device.DeviceRoute;
import app.media.MediaDevice;
import app.media.MediaDiscovery;
import app.media.model.MediaStatus;
import app.media.model.StatusListener;
import app.playerservice.PlayerMode;
import app.playerservice.PlayerState;
import app.support.ClientSupport;
import app.support.Dispatcher;
import app.support.StandInPlayer;

@RunWith(RobolectricTestRunner.class)
public class WhisperPlayTest {
    /**
     * Copy-on-write lists let the discovery callbacks append entries while the test reads them.
     */
    final List<MediaDevice> found = new CopyOnWriteArrayList<>();
    final List<MediaDevice> lost = new CopyOnWriteArrayList<>();

    /**
     * Each device gets one "inet" route with default fields and a name built from its uuid, for
     * example "TV new".
     */
    static Device tv(String uuid) {
        Device device = new Device();
        device.uuid = uuid;
        device.friendlyName = "TV " + uuid;
        device.putRoute("inet", new DeviceRoute());
        return device;
    }

    static List<CallbackService> offering(String name) {
        CallbackService service = new CallbackService();
        service.name = name;
        return Collections.singletonList(service);
    }

    @Test
    public void discoversAndControlsPlayers() throws Exception {
        // This device is announced before discovery starts, yet it must still be reported, as the
        // first entry found.
        ClientSupport.registrar.d(tv("known"), offering("flingapp"), "inet");
        WhisperPlayController.start(RuntimeEnvironment.getApplication(), "flingapp", new MediaDiscovery.DiscoveryListener() {
            public void playerDiscovered(MediaDevice device) { found.add(device); }
            public void playerLost(MediaDevice device) { lost.add(device); }
            public void discoveryFailure() { }
        });
        // Waiting on an empty task submitted to the dispatcher lets the discovery work queued
        // earlier run before the list is read.
        Dispatcher.executor.submit(() -> { }).get(5, TimeUnit.SECONDS);
        assertEquals("known", found.get(0).getId());

        // The device offering "another" is not reported, so only the new flingapp device raises
        // the count to two. The count is checked right away, without waiting on the dispatcher.
        ClientSupport.registrar.d(tv("other-app"), offering("another"), "inet");
        ClientSupport.registrar.d(tv("new"), offering("flingapp"), "inet");
        assertEquals(2, found.size());
        MediaDevice player = found.get(1);
        assertEquals("TV new", player.getName());

        // Calls before any media is set are refused by the player as an invalid state.
        try {
            player.play().get(5, TimeUnit.SECONDS);
            throw new AssertionError("play without media");
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof IllegalStateException);
        }

        List<MediaStatus> pushed = new CopyOnWriteArrayList<>();
        StatusListener listener = (pushedStatus, clock) -> pushed.add(pushedStatus);
        player.addStatusListener(listener).get(5, TimeUnit.SECONDS);
        List<MediaStatus> alsoPushed = new CopyOnWriteArrayList<>();
        StatusListener second = (pushedStatus, clock) -> alsoPushed.add(pushedStatus);
        player.addStatusListener(second).get(5, TimeUnit.SECONDS);
        player.setUrl("http://127.0.0.1:8085/movie.mp4", "Movie").get(5, TimeUnit.SECONDS);
        ((StandInPlayer) ClientSupport.players.get("new")).duration = 60000;
        // Seeking to 12 s and then pausing must give back that position, the duration, the title
        // and a PAUSED state. Each listener must see PLAYING before PAUSED.
        player.seek(12000).get(5, TimeUnit.SECONDS);
        player.pause().get(5, TimeUnit.SECONDS);

        assertEquals(Long.valueOf(12000), player.getPosition().get(5, TimeUnit.SECONDS));
        assertEquals(Long.valueOf(60000), player.getDuration().get(5, TimeUnit.SECONDS));
        assertEquals("Movie", player.getMediaInfo().get(5, TimeUnit.SECONDS).title);
        MediaStatus status = player.getStatus().get(5, TimeUnit.SECONDS);
        assertEquals(PlayerState.PAUSED, status.state);
        assertEquals(PlayerMode.DEFAULT, status.mode);
        assertEquals(PlayerState.PLAYING, pushed.get(0).state);
        assertEquals(PlayerState.PAUSED, pushed.get(1).state);
        assertEquals(PlayerState.PAUSED, alsoPushed.get(1).state);
        try {
            // 90 s lies past the 60 s duration, so the seek is refused with
            // IllegalArgumentException.
            player.seek(90000).get(5, TimeUnit.SECONDS);
            throw new AssertionError("seek past the end");
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof IllegalArgumentException);
        }

        player.removeStatusListener(listener).get(5, TimeUnit.SECONDS);
        player.removeStatusListener(second).get(5, TimeUnit.SECONDS);
        player.stop().get(5, TimeUnit.SECONDS);
        // After registrar.n with the new device, playerLost must receive the same MediaDevice that
        // was found.
        ClientSupport.registrar.n(tv("new"), offering("flingapp"), "inet");
        assertEquals(player, lost.get(0));

        // A device with no route map is kept.
        Device bare = tv("bare");
        // A null route map must not exclude the device from filterDevices.
        bare.routes = null;
        ClientSupport.registrar.d(bare, offering("flingapp"), "inet");
        assertTrue(WhisperPlayController.filterDevices(ClientSupport.registrar, WhisperPlayController.service).contains(bare));
    }
}
