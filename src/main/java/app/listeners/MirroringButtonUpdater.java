/*
 * Runnable that keeps the MirroringActivity start/stop button label in step with the shared
 * DeviceManager singleton. While screen mirroring is on, the button shows the stop string, and
 * otherwise it shows start. The flag is read each time run executes, not when the runnable is
 * built.
 */
package app.listeners;

import android.widget.TextView;

import app.tvremote.DeviceManager;

import com.pelbetro.castscreenmirroring.R;
import com.pelbetro.castscreenmirroring.activities.MirroringActivity;

public final class MirroringButtonUpdater implements Runnable {
    public final MirroringActivity activity;

    public MirroringButtonUpdater(MirroringActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MirroringActivity activity;
        TextView button;
        int textRes;
        if (DeviceManager.getInstance().screenMirroring) {
            activity = this.activity;
            button = activity.startStopButton;
            textRes = R.string.stop;
        } else {
            activity = this.activity;
            button = activity.startStopButton;
            textRes = R.string.start;
        }
        button.setText(activity.getString(textRes));
    }
}
