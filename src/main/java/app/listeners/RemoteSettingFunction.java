package app.listeners;

import android.content.Intent;

import com.pelbetro.castscreenmirroring.activities.RemoteSettingActivity;
import com.pelbetro.castscreenmirroring.activities.SettingActivity;

/**
 * Deferred action for showAd. Calling a() opens remote settings on top of settings without
 * finishing it.
 */
public final class RemoteSettingFunction extends sg.j_2 implements rg.a_2 {

    public final SettingActivity activity;

    public RemoteSettingFunction(SettingActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object a() {
        SettingActivity activity = this.activity;
        activity.startActivity(new Intent(activity, RemoteSettingActivity.class));
        return ig.k.a;
    }
}
