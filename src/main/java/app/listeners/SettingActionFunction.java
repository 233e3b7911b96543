package app.listeners;

import com.pelbetro.castscreenmirroring.activities.SettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Continuation passed to showAd by the settings terms gate. Calling invoke() shows the terms dialog.
 */
public final class SettingActionFunction extends Lambda implements Function0 {

    public final SettingActivity activity;

    public SettingActionFunction(SettingActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        SettingActivity activity = this.activity;
        int defaultFlag = SettingActivity.DEFAULT_FLAG;
        activity.showTermsDialog();
        return Unit.INSTANCE;
    }
}
