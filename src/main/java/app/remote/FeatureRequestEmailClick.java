/*
 * Opens an email chooser for a feature request after the host's click feedback. A SENDTO intent
 * carries the recipient and a subject built from the app name, and a missing email handler is
 * caught without telling the user.
 */
package app.remote;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pelbetro.castscreenmirroring.R;

import java.util.Objects;

// Feature Request button in SettingsFragment
public final class FeatureRequestEmailClick implements View.OnClickListener {
    public final SettingsFragment host;

    public FeatureRequestEmailClick(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        SettingsFragment host = this.host;
        SettingsFragment.playClickFeedback(host, v);
        final Fragment fragment = this.host;
        // Throws NullPointerException when host is null, before any intent is built.
        Objects.requireNonNull(fragment);
        final String[] addresses = {"support@remote-app.example"};
        try {
            final Intent intent = new Intent("android.intent.action.SENDTO");
            // SENDTO with a bare mailto: URI limits targets to email apps; the recipient travels
            // in the EMAIL extra, not in the URI.
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra("android.intent.extra.EMAIL", addresses);
            // The subject is the localized app name followed by a fixed suffix.
            intent.putExtra("android.intent.extra.SUBJECT", fragment.getResources().getString(R.string.app_name) + " Android Feature Request");
            fragment.startActivity(Intent.createChooser(intent, "Email via..."));
        } catch (ActivityNotFoundException e) {
            // Only fills in the stack trace; nothing is logged or shown.
            e.fillInStackTrace();
        }
    }
}
