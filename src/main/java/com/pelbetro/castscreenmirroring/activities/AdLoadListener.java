package com.pelbetro.castscreenmirroring.activities;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdLoadListener extends AdListener {
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // No action is taken for this callback.
    }
}
