package com.pelbetro.castscreenmirroring.activities;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Clears SplashActivity.adsEnabled. TvBrandsActivity.onResume posts this with a 500 ms delay;
 * Home posts it after the notification request and a failed review request, and runs it when the
 * review flow completes.
 */
public final class ResetSplashTask implements Runnable, OnCompleteListener<Void> {
    @Override
    public final void run() {
        SplashActivity.adsEnabled = false;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        run();
    }
}
