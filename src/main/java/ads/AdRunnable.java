package ads;

import android.view.View;
import android.view.ViewGroup;

import app.ads.AdViewHolder;

/**
 * Runs the task chosen by action on an ad view holder. Action 2 takes the hidden view out of its
 * parent; other actions do nothing.
 */
public final class AdRunnable implements Runnable {
    public final AdViewHolder holder;
    public final int action;

    public AdRunnable(AdViewHolder holder, int action) {
        this.holder = holder;
        this.action = action;
    }

    @Override
    public void run() {
        View view = holder.view;
        if (action == 2 && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
