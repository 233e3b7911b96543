package com.pelbetro.castscreenmirroring.activities;

/**
 * Clears SplashActivity.adsEnabled. TvBrandsActivity.onResume posts this with a 500 ms delay.
 */
public final class ResetSplashTask implements Runnable {
    @Override
    public final void run() {
        SplashActivity.adsEnabled = false;
    }
}
