/*
 * Plays the host's click feedback, then opens the consent library's privacy options form over the
 * host's activity and ignores how the form is dismissed.
 */
package app.remote;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.ump.UserMessagingPlatform;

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
        // requireActivity() throws if the fragment is no longer attached.
        final FragmentActivity activity = this.host.requireActivity();
        UserMessagingPlatform.showPrivacyOptionsForm(activity, NoOpFormListener.INSTANCE);
    }
}
