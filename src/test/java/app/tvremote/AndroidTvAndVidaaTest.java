/*
 * Drives the search and main screens against an Android TV and a Hisense TV with Vidaa support,
 * each described through the tv.standins property at this test's own loopback ip. The first two
 * tests check through TvLog lines that the remote connects and that buttons reach the TV. The
 * third binds the Android TV's port itself and drops every connection, and the pairing dialog's
 * cancel must still lead on to the main screen.
 */
package app.tvremote;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pelbetro.castscreenmirroring.R;
import com.pelbetro.castscreenmirroring.activities.MainActivity;
import com.pelbetro.castscreenmirroring.activities.SearchActivity;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.special.SpecialRemoteSender;

@RunWith(RobolectricTestRunner.class)
public class AndroidTvAndVidaaTest extends TvTestSupport {

    @Test
    public void androidTvConnectsItsRemoteAndTakesKeyCodes() throws Exception {
        String tv = "Android TV " + ip;
        // The count of 1 makes search() wait until the single TV is listed, so row 0 exists when
        // it is tapped.
        SearchActivity search = search("name=" + tv + ",service=AndroidTV,maker=Google,port=6466,ip=" + ip, 1);
        tapTv(search, 0);
        MainActivity main = main(search);
        assertNotNull(main);
        assertTrue(received(tv, "Android TV remote connected"));
        tap(main, R.id.btn_ok);
        // The Android TV receives the OK button as a numeric key code, not as a name.
        assertTrue(received(tv, "Android TV key 23"));
    }

    @Test
    public void vidaaOpensTheRemoteOnceConnectedAndSendsEachKeyByName() throws Exception {
        String tv = "Vidaa " + ip;
        // The service is plain DLNA; the vidaa_support=1 entry in the description is what the test
        // expects to select the Vidaa remote.
        SearchActivity search = search("name=" + tv + ",service=DLNA,maker=Hisense,description=vidaa_support=1,ip=" + ip, 1);
        tapTv(search, 0);
        MainActivity main = main(search);
        assertNotNull(main);
        assertTrue(received(tv, "Vidaa remote connected"));
        tap(main, R.id.btn_ok);
        // Unlike the Android TV, each key arrives as a KEY_ name, published on
        // SpecialRemoteSender.TOPIC.
        assertTrue(received(tv, "Vidaa key KEY_OK on " + SpecialRemoteSender.TOPIC));
        tap(main, R.id.btn_chdown);
        assertTrue(received(tv, "Vidaa key KEY_CHANNELDOWN on " + SpecialRemoteSender.TOPIC));
    }

    @Test
    public void anAndroidTvThatDropsTheLinkLetsCancelGoOnToTheRemote() throws Exception {
        // Binding the port named in the description (6466) at this test's ip makes the app's
        // connection land here. Closing the socket at the end of the try ends the accept loop
        // below.
        try (ServerSocket drops = new ServerSocket(6466, 50, InetAddress.getByName(ip))) {
            Thread closer = new Thread(() -> {
                try {
                    // Accepts and closes each connection at once, until the closed server socket
                    // makes accept throw.
                    while (true) {
                        drops.accept().close();
                    }
                } catch (IOException e) {
                    // The test is over
                }
            });
            // As a daemon the thread cannot keep the JVM alive while accept is still blocked.
            closer.setDaemon(true);
            closer.start();
            SearchActivity search = search("name=Android TV " + ip + ",service=AndroidTV,maker=Google,port=6466,ip=" + ip, 1);
            tapTv(search, 0);
            // A dialog is expected once the link drops; waitFor returns false after 200 polls with
            // none, failing the test.
            assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null));
            ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
            // main() waits for the search to finish, so cancel must still move on to MainActivity.
            assertNotNull(main(search));
        }
    }
}
