/*
 * Settings click that plays feedback and opens the system Wi-Fi settings screen with an intent
 * started from the fragment.
 */
package app.remote;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

public final class WifiSettingsClickListener implements View.OnClickListener {
    public final SettingsFragment host;

    public WifiSettingsClickListener(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        SettingsFragment.playClickFeedback(host, v);
        host.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }
}
