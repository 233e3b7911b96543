package app.listeners;

import android.content.Intent;

import com.pelbetro.castscreenmirroring.activities.RemoteSettingActivity;
import com.pelbetro.castscreenmirroring.activities.SettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred action for showAd. Calling invoke() opens remote settings on top of settings without
 * finishing it.
 */
public final class RemoteSettingFunction extends Lambda implements Function0 {

    public final SettingActivity activity;

    public RemoteSettingFunction(SettingActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        SettingActivity activity = this.activity;
        activity.startActivity(new Intent(activity, RemoteSettingActivity.class));
        return Unit.INSTANCE;
    }
}
