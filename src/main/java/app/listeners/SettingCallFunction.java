package app.listeners;

import com.pelbetro.castscreenmirroring.activities.SettingActivity;

/**
 * Deferred action. Calling a() runs disconnectAndOpenSearch on the settings activity.
 */
public final class SettingCallFunction extends sg.j_2 implements rg.a_2 {

    public final SettingActivity activity;

    public SettingCallFunction(SettingActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object a() {
        SettingActivity activity = this.activity;
        int defaultFlag = SettingActivity.DEFAULT_FLAG;
        activity.disconnectAndOpenSearch();
        return ig.k.a;
    }
}
