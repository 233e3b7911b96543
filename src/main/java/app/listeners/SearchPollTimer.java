package app.listeners;

import android.os.CountDownTimer;

import com.pelbetro.castscreenmirroring.activities.SearchActivity;

public final class SearchPollTimer extends CountDownTimer {
    public final SearchActivity activity;

    public SearchPollTimer(SearchActivity searchActivity) {
        // With Long.MAX_VALUE as its length the timer effectively never ends, ticking once per
        // second.
        super(Long.MAX_VALUE, 1000L);
        activity = searchActivity;

    }

    @Override
    public final void onTick(long l) {
        // While connecting, a tick starts a new attempt once the last one has failed.
        if (activity.connecting && activity.pendingTask == null) {
            activity.startTask();
        }
    }

    @Override
    public final void onFinish() {
        // If it ever finishes, it restarts itself.
        start();
    }
}
