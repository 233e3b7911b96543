// Stand-in for Google Mobile Ads' AdListener: told when a banner or native ad loads or fails.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
