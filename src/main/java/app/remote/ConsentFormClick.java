package app.remote;

import android.view.View;

import com.google.android.gms.internal.consent_sdk.zza;

// Consent Form button in SettingsFragment
public final class ConsentFormClick implements View.OnClickListener {
    public final SettingsFragment host;

    public ConsentFormClick(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        SettingsFragment host = this.host;
        SettingsFragment.playClickFeedback(host, v);
        final h1.x_2 activity = this.host.X();
        zza.a(activity).c().e(activity, NoOpFormListener.INSTANCE);
    }
}
