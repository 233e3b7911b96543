// Stand-in for Google Mobile Ads' InterstitialAd: a load succeeds with an empty ad; show()
// reports shown, then dismissed; nothing is drawn or sent.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public abstract class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        load("InterstitialAd", adUnitId, new InterstitialAd() { }, callback);
    }
}
