package app.remote;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Tap on the terms text of the SettingsFragment terms dialog: opens the website, as the same
 * dialog does on SettingActivity.
 */
public final class TermsOfServiceClick implements View.OnClickListener {
    public final SettingsFragment host;

    public TermsOfServiceClick(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.appmaker.example")));
    }
}
