package tasks;

import android.view.View;
import android.widget.Toast;

import com.pelbetro.castscreenmirroring.R;
import com.pelbetro.castscreenmirroring.activities.LanguageSelectionActivity;
import com.pelbetro.castscreenmirroring.activities.PremiumActivity;

/**
 * Delayed step of a screen; the type picks it. 1: the language screen's wait is over, its progress
 * bar goes. 2: the restore asked by a user who was already premium is answered.
 */
public final class DelayedAction implements Runnable {
    public final Object owner;
    public final int type;

    public DelayedAction(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public final void run() {
        if (type == 1) {
            ((LanguageSelectionActivity) owner).binding.progressBar.setVisibility(View.GONE);
        } else {
            PremiumActivity activity = (PremiumActivity) owner;
            Toast.makeText(activity, activity.getString(R.string.already_purchased), Toast.LENGTH_SHORT).show();
        }
    }
}
