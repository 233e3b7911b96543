package tasks;

import com.pelbetro.castscreenmirroring.activities.PremiumActivity;

/**
 * Runs a second after a plan's purchase flow starts: the plan cards take taps again, so a
 * cancelled purchase does not leave them dead.
 */
public final class PlanCardsUnlock implements Runnable {
    public final PremiumActivity activity;
    public final int type;

    public PlanCardsUnlock(PremiumActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void run() {
        activity.flag = false;
    }
}
