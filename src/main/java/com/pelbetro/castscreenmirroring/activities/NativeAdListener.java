package com.pelbetro.castscreenmirroring.activities;

import ads.d_2;
import ads.k;

public final class NativeAdListener extends d_2 {
    /**
     * Empty override: calls to b with a k argument have no effect.
     */
    @Override
    public final void b(k adError) {
    }
}
