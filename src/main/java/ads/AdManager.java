package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.interstitial.InterstitialLoadCallback;
import app.util.AppUtils;
import kotlin.jvm.functions.Function0;

/**
 * The app's interstitial ad manager. The splash preloads one interstitial into loadedAd; a screen
 * hands showAd the step to take next, which runs once the ad is gone, or at once when there is
 * none to show.
 */
public final class AdManager {

    public static final AdManager INSTANCE = new AdManager();

    public static InterstitialAd loadedAd;

    public void showAd(Activity activity, Function0<?> next) {
        InterstitialAd ad = loadedAd;
        if (ad == null || !AppUtils.enabled) {
            next.invoke();
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                moveOn(activity, next);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                moveOn(activity, next);
            }
        });
        ad.show(activity);
    }

    /** The shown ad is spent: a new one is requested for the next time, and the step runs. */
    private static void moveOn(Activity activity, Function0<?> next) {
        loadedAd = null;
        InterstitialAd.load(activity, AppUtils.thirdString, new AdRequest.Builder().build(), new InterstitialLoadCallback(null));
        next.invoke();
    }
}
