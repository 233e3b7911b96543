package app.listeners;

import app.callbacks.Callbacks;
import com.pelbetro.castscreenmirroring.activities.SettingActivity;

/**
 * Shared callback with no state. onAction has no effect; use INSTANCE.
 */
public final class NoOpActionCallback implements Callbacks.ActionCallback {

    public static final NoOpActionCallback INSTANCE = new NoOpActionCallback();

    @Override
    public final void onAction() {
        int defaultFlag = SettingActivity.DEFAULT_FLAG;
    }
}
