/*
 * Covers TVs reached through ConnectSDK services: an LG webOS TV paired by confirming on the TV,
 * and a Vizio paired by PIN. The LG test follows taps on the remote and control tabs to named
 * capability calls that TvLog records. The Vizio test shows that a wrong PIN leaves no device and
 * keeps the search open, so the same row can be tapped again with the right one.
 */
package app.tvremote;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelbetro.castscreenmirroring.R;
import com.pelbetro.castscreenmirroring.activities.MainActivity;
import com.pelbetro.castscreenmirroring.activities.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ConnectSdkTest extends TvTestSupport {

    @Test
    public void lgConfirmedOnTheTvTakesKeysThroughItsCapabilities() throws Exception {
        String tv = "LG " + ip;
        // pairing=confirm makes the TV ask for approval, so the confirm dialog must be showing
        // before main() waits for the search to finish.
        SearchActivity search = search("name=" + tv + ",service=webOS TV,maker=LG Electronics,pairing=confirm,ip=" + ip, 1);
        tapTv(search, 0);
        assertTrue(search.pairingConfirmDialog.isShowing());
        MainActivity main = main(search);
        assertNotNull(main);
        // The device picked in the search list is the very object DeviceManager keeps, not a copy.
        assertSame(search.devices.get(0).device, DeviceManager.getInstance().device);
        tap(main, R.id.btn_ok);
        assertTrue(received(tv, "webOS TV MouseControl.click"));
        tap(main, R.id.btn_volup);
        assertTrue(received(tv, "webOS TV VolumeControl.volumeUp"));
        ((BottomNavigationView) main.findViewById(R.id.bottom_view)).setSelectedItemId(R.id.control);
        // The control tab's buttons exist only once that tab's view is in place, hence the wait
        // before tapping play.
        assertTrue(waitFor(() -> main.findViewById(R.id.btn_play) != null));
        tap(main, R.id.btn_play);
        assertTrue(received(tv, "webOS TV MediaControl.play"));
    }

    @Test
    public void aWrongPinLeavesTheTvUnpairedAndTheRightOneConnects() throws Exception {
        String tv = "Vizio " + ip;
        // The TV accepts only the PIN given as pin=4321.
        SearchActivity search = search("name=" + tv + ",service=Vizio,maker=Vizio,pairing=pin,pin=4321,ip=" + ip, 1);
        tapTv(search, 0);
        enterPin(search, "1111");
        assertTrue(received(tv, "pairing key 1111"));
        assertNull(DeviceManager.getInstance().device);
        // After the failure the search stays open, so its row can be tapped again.
        assertFalse(search.isFinishing());

        tapTv(search, 0);
        // Surrounding spaces are expected to be stripped, since the padded right PIN still
        // connects.
        enterPin(search, " 4321 ");
        assertNotNull(main(search));
        assertTrue(DeviceManager.getInstance().isVizio());
    }

    /**
     * Types the PIN into the latest dialog, which must be the search's pairing code dialog, then
     * presses its positive button and runs the looper 100 ms so the answer is handled.
     */
    private static void enterPin(SearchActivity search, String pin) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertSame(search.pairingCodeDialog, dialog);
        ((EditText) org.robolectric.Shadows.shadowOf(dialog).getView()).setText(pin);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
    }
}
