package app.listeners;

import com.pelbetro.castscreenmirroring.activities.SettingActivity;

/**
 * Continuation passed to showAd by the settings terms gate. Calling a() shows the terms dialog.
 */
public final class SettingActionFunction extends sg.j_2 implements rg.a_2 {

    public final SettingActivity activity;

    public SettingActionFunction(SettingActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object a() {
        SettingActivity activity = this.activity;
        int defaultFlag = SettingActivity.DEFAULT_FLAG;
        activity.showTermsDialog();
        return ig.k.a;
    }
}
