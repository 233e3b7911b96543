/*
 * Covers Samsung TVs. A newer model pairs over a websocket and gets a token, kept in preferences
 * and sent again on the next connection; it is then disconnected from the settings screen. An
 * F-series model uses the legacy remote instead. The last test runs its own server on port 8002
 * that never answers and sends three keys 300 ms apart, to check that TvRemote opens one socket
 * while the first is still pending.
 */
package app.tvremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.pelbetro.castscreenmirroring.R;
import com.pelbetro.castscreenmirroring.activities.MainActivity;
import com.pelbetro.castscreenmirroring.activities.SearchActivity;
import com.pelbetro.castscreenmirroring.activities.SettingActivity;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SamsungTest extends TvTestSupport {

    @Test
    public void pairsOverTheWebsocketSendsKeysAndDisconnectsFromSettings() throws Exception {
        String tv = "Samsung " + ip;
        // maker and model choose the remote: this UE55NU7100 takes the websocket path, unlike the
        // UE40F5000 in the next test.
        SearchActivity search = search("name=" + tv + ",service=DLNA,maker=Samsung Electronics,model=UE55NU7100,ip=" + ip, 1);
        tapTv(search, 0);
        // The logged line must carry the exact token the app stored, read from preferences by
        // waitForToken.
        assertTrue(received(tv, "Samsung pairing of \"TV Remote\" allowed, token "
                + waitForToken(search, tv + "@" + ip)));
        Dialog alert = ShadowDialog.getLatestDialog();
        // The dialog shown after pairing is closed through its ok view before main() waits for the
        // search to finish.
        alert.findViewById(R.id.ok).performClick();
        MainActivity main = main(search);
        assertNotNull(main);
        tap(main, R.id.btn_ok);
        assertTrue(received(tv, "Samsung key KEY_ENTER"));
        tap(main, R.id.btn_volup);
        assertTrue(received(tv, "Samsung key KEY_VOLUP"));

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Disconnecting from settings closes the remote on the TV and leaves DeviceManager without
        // a connection.
        settings.disconnectAndOpenSearch();
        assertTrue(received(tv, "Samsung remote closed"));
        assertFalse(DeviceManager.getInstance().isConnected());

        // Connecting again sends the stored token, and the TV lets the remote in without asking
        SearchActivity again = search("name=" + tv + ",service=DLNA,maker=Samsung Electronics,model=UE55NU7100,ip=" + ip, 1);
        tapTv(again, 0);
        assertNotNull(main(again));
        // This time the TV logs a connection by token, not a pairing prompt.
        assertTrue(received(tv, "Samsung remote \"TV Remote\" connected with its token"));
    }

    @Test
    public void seriesAToFUseTheLegacyRemote() throws Exception {
        String tv = "Old Samsung " + ip;
        SearchActivity search = search("name=" + tv + ",service=DLNA,maker=Samsung,model=UE40F5000,ip=" + ip, 1);
        tapTv(search, 0);
        // The old model shows the same ok dialog, which must be dismissed before the main screen
        // opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        MainActivity main = main(search);
        assertTrue(received(tv, "Samsung legacy remote connected"));
        tap(main, R.id.btn_mute);
        assertTrue(received(tv, "Samsung legacy key KEY_MUTE"));
    }

    @Test
    public void keysPressedWhileTheSocketOpensOpenItOnce() throws Exception {
        // CopyOnWriteArrayList lets the accept thread add sockets while the test thread reads the
        // size and closes them.
        List<Socket> accepted = new CopyOnWriteArrayList<>();
        // Binding port 8002 at the test's ip catches TvRemote's connection; sockets are accepted
        // but nothing is written back.
        try (ServerSocket silentTv = new ServerSocket(8002, 50, InetAddress.getByName(ip))) {
            new Thread(() -> {
                try {
                    while (true) {
                        // Collects each accepted socket until the server socket closes and accept
                        // throws.
                        accepted.add(silentTv.accept());
                    }
                } catch (IOException closed) {
                }
            }).start();
            // TvRemote is set up by hand with a context, address and name, skipping the search.
            TvRemote remote = TvRemote.getInstance();
            remote.context = RuntimeEnvironment.getApplication();
            remote.address = ip;
            remote.name = "Silent";
            for (int i = 0; i < 3; i++) {
                remote.sendKey("KEY_ENTER");
                // The 300 ms gaps leave time for a second connection to arrive if sendKey opened
                // one per key.
                Thread.sleep(300);
            }
            // Exactly one accepted socket means the later keys used or waited on the first
            // connection.
            assertEquals(1, accepted.size());
        } finally {
            // Closing a server socket does not close the sockets it accepted, so they are closed
            // here.
            for (Socket socket : accepted) {
                socket.close();
            }
        }
    }

    /** The token the app stored for the TV once paired. */
    private static String waitForToken(SearchActivity search, String id) throws InterruptedException {
        // The token is kept under the key "<name>@<ip>_token" and the wait ends once the value is
        // not empty; the wait's result is ignored, so on timeout the empty default is returned and
        // the caller's received check fails.
        waitFor(() -> !LaunchCounter.getInstance(search).preferences.getString(id + "_token", "").isEmpty());
        return LaunchCounter.getInstance(search).preferences.getString(id + "_token", "");
    }
}
