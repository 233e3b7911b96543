package s0;

import com.pelbetro.castscreenmirroring.activities.PremiumActivity;

/**
 * Runs a second after a plan's purchase flow starts: the plan cards take taps again, so a
 * cancelled purchase does not leave them dead.
 */
public final class x_2 implements Runnable {
    public final PremiumActivity activity;
    public final int type;

    public x_2(PremiumActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void run() {
        activity.flag = false;
    }
}
