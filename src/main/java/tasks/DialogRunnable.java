package tasks;

import android.app.Dialog;

import com.pelbetro.castscreenmirroring.activities.SettingActivity;

/**
 * Shows SettingActivity's terms dialog unless the activity is already finishing.
 */
public final class DialogRunnable implements Runnable {
    public final SettingActivity activity;
    public final Dialog dialog;

    /** action is the selector SettingActivity passes; this class serves that one dialog. */
    public DialogRunnable(SettingActivity activity, Dialog dialog, int action) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }
}
