package com.pelbetro.castscreenmirroring.activities;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdListener extends AdListener {
    /**
     * Empty override: a failed load has no effect.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
    }
}
