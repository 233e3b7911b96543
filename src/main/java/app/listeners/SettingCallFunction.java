/*
 * Wraps one call on the settings activity as a Kotlin Function0 so it can be passed where a
 * no-argument callback is expected. The activity is captured at construction and used whenever
 * invoke runs, which returns Unit.
 */
package app.listeners;

import com.pelbetro.castscreenmirroring.activities.SettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred action. Calling invoke() runs disconnectAndOpenSearch on the settings activity.
 */
public final class SettingCallFunction extends Lambda implements Function0 {

    public final SettingActivity activity;

    public SettingCallFunction(SettingActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        SettingActivity activity = this.activity;
        int defaultFlag = SettingActivity.DEFAULT_FLAG;
        activity.disconnectAndOpenSearch();
        return Unit.INSTANCE;
    }
}
