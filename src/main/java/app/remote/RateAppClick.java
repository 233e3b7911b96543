/*
 * Opens the app's store page with a VIEW intent on a web URL after the click feedback. If no
 * installed app can handle the URL, a long toast says so instead.
 */
package app.remote;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import android.widget.Toast;

import java.util.Objects;

// Rate app button in SettingsFragment: opens the Play Store page
public final class RateAppClick implements View.OnClickListener {
    public final SettingsFragment host;

    public RateAppClick(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        SettingsFragment host = this.host;
        SettingsFragment.playClickFeedback(host, v);
        final Fragment fragment = this.host;
        // Throws NullPointerException when host is null, before the intent is started.
        Objects.requireNonNull(fragment);
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.pelbetro.castscreenmirroring")));
        } catch (ActivityNotFoundException unused) {
            // ActivityNotFoundException is the only failure caught here; it is the case where no
            // app resolves the URL.
            Toast.makeText(fragment.getContext(), "You don't have an app installed to open this URL.", Toast.LENGTH_LONG).show();
        }
    }
}
