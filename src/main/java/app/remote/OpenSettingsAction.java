/*
 * Callback that opens RemoteSettingActivity, using the owner's host activity as the intent context
 * and the host to start it; it returns null because Function0 needs a result.
 */
package app.remote;

import android.content.Intent;

import kotlin.jvm.functions.Function0;

import com.pelbetro.castscreenmirroring.activities.RemoteSettingActivity;

public final class OpenSettingsAction implements Function0<Object> {
    public final OpenRemoteSettingsListener owner;

    public OpenSettingsAction(OpenRemoteSettingsListener owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent(this.owner.host.activity, RemoteSettingActivity.class);
        this.owner.host.startActivity(intent);
        return null;
    }
}
