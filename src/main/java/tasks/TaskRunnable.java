package tasks;

import app.ads.AdExecutor;

/**
 * Runs the task chosen by action on an ad executor: action 4 runs the executor's work.
 */
public final class TaskRunnable implements Runnable {
    public final AdExecutor target;
    public final int action;

    public TaskRunnable(AdExecutor target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void run() {
        if (action == 4) {
            target.work.run();
        }
    }
}
