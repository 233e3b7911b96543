package app.interstitial;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.AdManager;
import kotlin.jvm.functions.Function0;

/**
 * Keeps a loaded interstitial in AdManager.loadedAd (or clears it when the load fails), then runs
 * the given step, if any.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Function0<?> then;

    public InterstitialLoadCallback(Function0<?> then) {
        this.then = then;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        AdManager.loadedAd = interstitialAd;
        if (then != null) {
            then.invoke();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdManager.loadedAd = null;
        if (then != null) {
            then.invoke();
        }
    }
}
