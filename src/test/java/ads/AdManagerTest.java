/*
 * Robolectric tests of AdManager.showAd. AdManager.loadedAd holds the interstitial and
 * AppUtils.enabled switches ads on or off; both are static, so setUp and the After method reset
 * them to keep the tests apart. loadOne loads an ad through InterstitialLoadCallback and idles the
 * main looper, so the ad is in loadedAd before it is read. next counts how often the follow-up
 * step runs.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.interstitial.InterstitialLoadCallback;
import app.util.AppUtils;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /**
     * Static state outlives a test, so it is restored after each test as well as before.
     */
    @After
    public void resetWhatThisTestSet() {
        AppUtils.enabled = true;
        AdManager.loadedAd = null;
    }

    private final AtomicInteger runs = new AtomicInteger();
    private final Function0<Unit> next = () -> {
        runs.incrementAndGet();
        return Unit.INSTANCE;
    };
    private Activity activity;

    @Before
    public void setUp() {
        AppUtils.enabled = true;
        AdManager.loadedAd = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private InterstitialAd loadOne() {
        InterstitialAd.load(activity, "unit", new AdRequest.Builder().build(), new InterstitialLoadCallback(null));
        // The load result arrives on the main looper; idling delivers it before loadedAd is read.
        shadowOf(Looper.getMainLooper()).idle();
        return AdManager.loadedAd;
    }

    @Test
    public void withoutAnAdTheNextStepRunsAtOnce() {
        AdManager.INSTANCE.showAd(activity, next);
        assertEquals(1, runs.get());
    }

    @Test
    public void aLoadedAdIsShownFirstThenSpentAndReplaced() {
        InterstitialAd ad = loadOne();
        AdManager.INSTANCE.showAd(activity, next);
        // With an ad loaded, next waits until the ad has been shown instead of running at once.
        assertEquals(0, runs.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, runs.get());
        // Once shown, the spent ad is replaced by a new load.
        assertNotSame(ad, AdManager.loadedAd);
    }

    @Test
    public void withAdsOffTheLoadedAdIsKeptAndNotShown() {
        InterstitialAd ad = loadOne();
        AppUtils.enabled = false;
        AdManager.INSTANCE.showAd(activity, next);
        assertEquals(1, runs.get());
        // With ads off, next runs at once and the loaded ad is kept for later.
        assertSame(ad, AdManager.loadedAd);
    }
}
