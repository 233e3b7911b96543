/*
 * Runs a Roku from the search to the remote and checks the HTTP requests it logs. A click on OK
 * becomes a keypress, a held button becomes a keydown and keyup pair, and a row in the apps tab
 * launches a channel. It ends with a channel tap after DeviceManager.disconnect(), which must
 * complete without sending.
 */
package app.tvremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelbetro.castscreenmirroring.R;
import com.pelbetro.castscreenmirroring.activities.MainActivity;
import com.pelbetro.castscreenmirroring.activities.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RokuTest extends TvTestSupport {

    @Test
    public void keysAndChannelsReachTheRoku() throws Exception {
        String tv = "Roku " + ip;
        SearchActivity search = search("name=" + tv + ",service=Roku,maker=Roku,model=3930X,ip=" + ip, 1);
        tapTv(search, 0);
        MainActivity main = main(search);
        assertNotNull(main);
        BottomNavigationView tabs = main.findViewById(R.id.bottom_view);
        // For a Roku the third tab item is the apps tab.
        assertEquals(R.id.apps, tabs.getMenu().getItem(2).getItemId());
        tap(main, R.id.btn_ok);
        assertTrue(received(tv, "Roku POST /keypress/Select"));
        View up = main.findViewById(R.id.btn_up);
        // A raw down and then an up 10 ms later, instead of a click, lets the button report press
        // and release separately.
        up.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        up.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(received(tv, "Roku POST /keydown/Up"));
        assertTrue(received(tv, "Roku POST /keyup/Up"));

        tabs.setSelectedItemId(R.id.apps);
        assertTrue(waitFor(() -> {
            RecyclerView channels = main.findViewById(R.id.recycler_channels);
            // The wait ends once the adapter holds the 5 expected channel rows.
            return channels != null && channels.getAdapter() != null && channels.getAdapter().getItemCount() == 5;
        }));
        tapRow(main.findViewById(R.id.recycler_channels), 1);
        assertTrue(received(tv, "Roku POST /launch/837"));

        // A tap once the TV is dropped (as MainActivity does on a Roku network error) sends nothing
        DeviceManager.getInstance().disconnect();
        // No assertion follows; the tap only has to complete with no TV connected.
        tapRow(main.findViewById(R.id.recycler_channels), 2);
    }
}
