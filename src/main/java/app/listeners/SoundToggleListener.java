/*
 * Saves the sound switch state as a boolean under the key "sound" in two stores: the activity's
 * own private preferences and the named SoundPreferences file. Each change writes both, so code
 * reading either store sees the same value.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.pelbetro.castscreenmirroring.activities.RemoteSettingActivity;

public final class SoundToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final RemoteSettingActivity activity;
    public SoundToggleListener(RemoteSettingActivity settingActivity) {
        activity= settingActivity;
    }
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The state is read from the bound voiceSwitch and not from the isChecked argument. Both
        // branches write the same key, and only the stored boolean differs.
        if (activity.binding.voiceSwitch.isChecked()) {

            // getPreferences uses a file private to this activity class, so the value written
            // there is separate from the named file below.
            SharedPreferences.Editor editor = activity.getPreferences(Context.MODE_PRIVATE).edit();
            editor.putBoolean("sound", true);
            // apply() saves asynchronously and returns nothing, so a failed write goes unreported.
            editor.apply();

            SharedPreferences soundPrefs = activity.getSharedPreferences("SoundPreferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor soundEditor = soundPrefs.edit();
            soundEditor.putBoolean("sound", true);
            soundEditor.apply();
        } else {

            SharedPreferences.Editor editor = activity.getPreferences(Context.MODE_PRIVATE).edit();
            editor.putBoolean("sound", false);
            editor.apply();

            SharedPreferences soundPrefs = activity.getSharedPreferences("SoundPreferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor soundEditor = soundPrefs.edit();
            soundEditor.putBoolean("sound", false);
            soundEditor.apply();
        }
    }
}
