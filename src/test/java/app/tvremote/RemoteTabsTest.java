/*
 * Checks what the remote's OK button does when no TV can take it. With none chosen it shows the
 * please_connect toast and logs nothing. With a Roku whose device was cleared it goes back to the
 * search and forgets the session's ip.
 */
package app.tvremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.pelbetro.castscreenmirroring.R;
import com.pelbetro.castscreenmirroring.activities.MainActivity;
import com.pelbetro.castscreenmirroring.activities.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.TvLog;

@RunWith(RobolectricTestRunner.class)
public class RemoteTabsTest extends TvTestSupport {

    @Test
    public void withoutATvKeysOnlyAskToConnect() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        // The TvLog line count is noted first, so an unchanged count after the tap proves nothing
        // was sent.
        int logged = TvLog.lines().size();
        tap(main, R.id.btn_ok);
        assertEquals(main.getString(R.string.please_connect), ShadowToast.getTextOfLatestToast());
        assertEquals(logged, TvLog.lines().size());
    }

    @Test
    public void aRokuThatIsGoneTakesTheUserBackToTheSearch() throws Exception {
        String tv = "Gone Roku " + ip;
        SearchActivity search = search("name=" + tv + ",service=Roku,ip=" + ip, 1);
        tapTv(search, 0);
        MainActivity main = main(search);
        // An ip in the session but no device in DeviceManager is the state this tap must recover
        // from.
        DeviceSessionManager.getInstance(main).setIpAddress(ip);
        DeviceManager.getInstance().device = null;
        tap(main, R.id.btn_ok);
        idle(100);
        // The Roku case leads back to SearchActivity instead of showing a toast.
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The session's ip is cleared along with the connection.
        assertEquals(null, DeviceSessionManager.getInstance(main).ipAddress);
        assertFalse(DeviceManager.getInstance().isConnected());
        assertTrue(TvLog.lines().contains("[" + tv + "] connect"));
    }
}
