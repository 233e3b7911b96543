/*
 * Shares the app through a chooser after the click feedback. A plain-text SEND intent carries the
 * localized share text, a blank line and the store link, and the chooser title is the sharetitle
 * string.
 */
package app.remote;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pelbetro.castscreenmirroring.R;

import java.util.Objects;

// Share App button in SettingsFragment
public final class ShareAppClick implements View.OnClickListener {
    public final SettingsFragment host;

    public ShareAppClick(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        SettingsFragment host = this.host;
        SettingsFragment.playClickFeedback(host, v);
        final Fragment fragment = this.host;
        // Throws NullPointerException when host is null.
        Objects.requireNonNull(fragment);
        final Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("text/plain");
        // For example, share text "Try it" becomes "Try it", an empty line, then the link.
        shareIntent.putExtra("android.intent.extra.TEXT", fragment.getString(R.string.sharetext) + "\n\nhttps://play.google.com/store/apps/details?id=com.pelbetro.castscreenmirroring");
        fragment.startActivity(Intent.createChooser(shareIntent, fragment.getString(R.string.sharetitle)));
    }
}
