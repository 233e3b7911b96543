package handlers;

import android.view.View;

import com.pelbetro.castscreenmirroring.activities.ExitActivity;

/**
 * The exit screen's Exit button; the type picks the action. 2: closes the app, every screen of
 * its task.
 */
public final class ExitButtonClickListener implements View.OnClickListener {
    public final ExitActivity activity;
    public final int type;

    public ExitButtonClickListener(ExitActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        if (type == 2) {
            activity.finishAffinity();
        }
    }
}
