/*
 * Checks that AppOpenManager replaces an app-open ad that fails to show. After a load finishes on
 * the main looper, the show callback's failure handler must leave a different ad in the manager.
 * The main looper is idled after each step so that posted load work completes before the ad is
 * read.
 */
package app.appopen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    @Test
    public void anAdThatFailsToShowMakesWayForAFreshOne() {
        AppOpenManager manager = new AppOpenManager(RuntimeEnvironment.getApplication());
        manager.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAd broken = manager.appOpenAd;
        assertNotNull(broken);

        new AppOpenShowCallback(manager).onAdFailedToShowFullScreenContent(new AdError(0, "show failed", "test"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(manager.appOpenAd);
        // A different instance shows that a new load ran, rather than the failed ad being kept.
        assertNotSame(broken, manager.appOpenAd);
    }
}
