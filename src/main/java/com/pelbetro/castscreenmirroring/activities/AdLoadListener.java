package com.pelbetro.castscreenmirroring.activities;

import ads.d_2;
import ads.k;

public final class AdLoadListener extends d_2 {
    @Override
    public final void b(k loadAdError) {
        // No action is taken for this callback.
    }
}
