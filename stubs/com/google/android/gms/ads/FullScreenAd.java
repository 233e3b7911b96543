// Part of the Google Mobile Ads stand-in (not a class of the real SDK): what the app-open and
// interstitial stand-ins share. A loaded ad is empty; show() reports it shown, then dismissed,
// so the caller's continuation runs; nothing is drawn.
package com.google.android.gms.ads;

import android.app.Activity;
import android.util.Log;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    protected FullScreenAd() {
    }

    /** Loads an empty ad for the unit and hands it to the callback on the main thread. */
    protected static <T extends FullScreenAd> void load(String kind, String adUnitId, T ad, AdLoadCallback<T> callback) {
        Log.d(AdRequest.TAG, kind + " load " + adUnitId);
        AdRequest.post(() -> callback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Log.d(AdRequest.TAG, getClass().getSimpleName() + " show on " + activity.getLocalClassName());
        FullScreenContentCallback current = callback;
        if (current == null) {
            return;
        }
        AdRequest.post(() -> {
            current.onAdShowedFullScreenContent();
            current.onAdImpression();
            current.onAdDismissedFullScreenContent();
        });
    }
}
