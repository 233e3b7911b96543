package app.remote;

import android.content.Intent;

import com.pelbetro.castscreenmirroring.activities.RemoteSettingActivity;

public final class OpenSettingsAction implements rg.a_2 {
    public final OpenRemoteSettingsListener owner;

    public OpenSettingsAction(OpenRemoteSettingsListener owner) {
        this.owner = owner;
    }

    @Override
    public final Object a() {
        Intent intent = new Intent(this.owner.host.activity, RemoteSettingActivity.class);
        this.owner.host.g0(intent);
        return null;
    }
}
