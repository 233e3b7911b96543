package app.tvremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelbetro.castscreenmirroring.R;
import com.pelbetro.castscreenmirroring.activities.FireTVTutorialActivity;
import com.pelbetro.castscreenmirroring.activities.MainActivity;
import com.pelbetro.castscreenmirroring.activities.SearchActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FireTvTest extends TvTestSupport {

    @Test
    public void connectsOverAdbSendsKeysAndLaunchesInstalledApps() throws Exception {
        String tv = "Fire TV " + ip;
        SearchActivity search = search("name=" + tv + ",service=FireTV,maker=Amazon,model=AFTMM,ip=" + ip, 1);
        tapTv(search, 0);
        assertEquals(FireTVTutorialActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        tapTv(search, 0);
        MainActivity main = main(search);
        assertNotNull(main);
        assertTrue(new File(search.getFilesDir(), "private.key").exists());
        assertTrue(received(tv, "ADB signed token"));
        tap(main, R.id.btn_ok);
        assertTrue(received(tv, "ADB shell: input keyevent 66"));

        ((BottomNavigationView) main.findViewById(R.id.bottom_view)).setSelectedItemId(R.id.apps);
        assertTrue(received(tv, "ADB shell: pm list packages -3"));
        // Installed and in the catalogues: Netflix (Movies & TV), Downloader and VLC (Utilities)
        assertTrue(waitFor(() -> {
            RecyclerView apps = main.findViewById(R.id.recycler_channels);
            return apps != null && apps.getAdapter() != null && apps.getAdapter().getItemCount() == 3;
        }));
        tapRow(main.findViewById(R.id.recycler_channels), 0);
        assertTrue(received(tv, "ADB shell: am start -a android.intent.action.VIEW -d amzn://apps/android?asin=B00KYGUBFG"));
    }
}
