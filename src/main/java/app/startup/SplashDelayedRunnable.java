package app.startup;

import com.pelbetro.castscreenmirroring.activities.SplashActivity;

/**
 * Moves the splash on to the next screen when its wait (no ads, a failed fetch or a failed ad)
 * is over.
 */
public final class SplashDelayedRunnable implements Runnable {
    public final SplashActivity activity;
    public final int type;

    public SplashDelayedRunnable(SplashActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void run() {
        activity.openNextScreen();
    }
}
