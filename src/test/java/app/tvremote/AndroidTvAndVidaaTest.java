package app.tvremote;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pelbetro.castscreenmirroring.R;
import com.pelbetro.castscreenmirroring.activities.MainActivity;
import com.pelbetro.castscreenmirroring.activities.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.special.SpecialRemoteSender;

@RunWith(RobolectricTestRunner.class)
public class AndroidTvAndVidaaTest extends TvTestSupport {

    @Test
    public void androidTvConnectsItsRemoteAndTakesKeyCodes() throws Exception {
        String tv = "Android TV " + ip;
        SearchActivity search = search("name=" + tv + ",service=AndroidTV,maker=Google,port=6466,ip=" + ip, 1);
        tapTv(search, 0);
        MainActivity main = main(search);
        assertNotNull(main);
        assertTrue(received(tv, "Android TV remote connected"));
        tap(main, R.id.btn_ok);
        assertTrue(received(tv, "Android TV key 23"));
    }

    @Test
    public void vidaaOpensTheRemoteOnceConnectedAndSendsEachKeyByName() throws Exception {
        String tv = "Vidaa " + ip;
        SearchActivity search = search("name=" + tv + ",service=DLNA,maker=Hisense,description=vidaa_support=1,ip=" + ip, 1);
        tapTv(search, 0);
        MainActivity main = main(search);
        assertNotNull(main);
        assertTrue(received(tv, "Vidaa remote connected"));
        tap(main, R.id.btn_ok);
        assertTrue(received(tv, "Vidaa key KEY_OK on " + SpecialRemoteSender.TOPIC));
        tap(main, R.id.btn_chdown);
        assertTrue(received(tv, "Vidaa key KEY_CHANNELDOWN on " + SpecialRemoteSender.TOPIC));
    }
}
