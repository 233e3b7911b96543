/*
 * Checks the way into the search and the search list itself. A brand card opens a tips screen that
 * leads to SearchActivity. The list and its title follow the TVs named in the tv.standins property
 * as they appear and leave. Without an active network a panel sends the user to the Wi-Fi
 * settings.
 */
package app.tvremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.pelbetro.castscreenmirroring.R;
import com.pelbetro.castscreenmirroring.activities.PopUpActivity;
import com.pelbetro.castscreenmirroring.activities.SearchActivity;
import com.pelbetro.castscreenmirroring.activities.TvBrandsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends TvTestSupport {

    @Test
    public void brandCardLeadsThroughItsTipsToTheSearch() {
        TvBrandsActivity brands = Robolectric.buildActivity(TvBrandsActivity.class).setup().get();
        tap(brands, R.id.amazonTv);
        Intent popUp = shadowOf(brands).getNextStartedActivity();
        assertEquals(PopUpActivity.class.getName(), popUp.getComponent().getClassName());
        assertEquals("aftvjp3", popUp.getStringExtra("brand"));
        // The tips screen is built from the very intent the card started, so its brand extra
        // decides which tip is shown.
        Activity tips = Robolectric.buildActivity(PopUpActivity.class, popUp).setup().get();
        assertEquals(tips.getString(R.string.tip_firetv), ((TextView) tips.findViewById(R.id.message)).getText().toString());
        tap(tips, R.id.search_tv);
        assertEquals(SearchActivity.class.getName(), shadowOf(tips).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listsTheTvsFoundAndDropsATvThatLeaves() throws Exception {
        String first = "name=Den " + ip + ",service=Roku,ip=" + ip;
        String second = "name=Hall " + ip + ",service=webOS TV,maker=LG Electronics,ip=" + ip;
        // Two TV descriptions are joined with ';', and search() waits until both are listed.
        SearchActivity search = search(first + ";" + second, 2);
        TextView title = search.findViewById(R.id.tv_title);
        assertEquals(2, search.devices.size());
        // The title is the founddevices string with its (devices) placeholder replaced by the
        // count.
        assertEquals(search.getString(R.string.founddevices).replace("(devices)", "2"), title.getText().toString());

        // Reporting an already listed device again must not add a row; 3 s of looper time gives
        // any delayed update a chance to run.
        search.onDeviceAdded(null, search.devices.get(0).device);
        idle(3000);
        assertEquals(2, search.devices.size());

        // Rewriting the property to name only the second TV makes the first one leave, so the list
        // drops to the Hall TV and the title count follows.
        System.setProperty("tv.standins", second);
        assertTrue(waitFor(() -> search.devices.size() == 1));
        assertEquals("Hall " + ip, search.devices.get(0).name);
        assertEquals(search.getString(R.string.founddevices).replace("(devices)", "1"), title.getText().toString());
    }

    @Test
    public void withoutWifiThePanelOpensTheWifiSettings() {
        ConnectivityManager connectivity = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // resetTvState sets a connected Wi-Fi network before each test, so it is cleared here,
        // before the activity is built, to make the search show its no-Wi-Fi panel.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(View.VISIBLE, search.findViewById(R.id.no_wifi_view).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.tv_title).getVisibility());
        tap(search, R.id.no_wifi_view);
        // Tapping the panel starts the system Wi-Fi settings action.
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(search).getNextStartedActivity().getAction());
    }
}
