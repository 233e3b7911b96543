/*
 * Saves the vibration switch state as a boolean under the key "vibration" in two stores: the
 * activity's own private preferences and the named VibrationPreferences file. Both are written on
 * every change, so a reader of either store sees the same value.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.pelbetro.castscreenmirroring.activities.RemoteSettingActivity;

public final class VibrationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final RemoteSettingActivity activity;
    public VibrationToggleListener(RemoteSettingActivity settingActivity) {
        activity= settingActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The state comes from the bound vibrateSwitch and not from the isChecked argument. The
        // two branches differ only in the boolean they store.
        if (activity.binding.vibrateSwitch.isChecked()) {
            // getPreferences gives a file tied to this activity class, apart from the named
            // VibrationPreferences file written next.
            SharedPreferences.Editor editor = activity.getPreferences(Context.MODE_PRIVATE).edit();
            editor.putBoolean("vibration", true);
            // apply() queues the write in the background and reports no result, so a failed save
            // is not noticed here.
            editor.apply();

            SharedPreferences vibrationPrefs = activity.getSharedPreferences("VibrationPreferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor vibrationPrefsEditor = vibrationPrefs.edit();
            vibrationPrefsEditor.putBoolean("vibration", true);
            vibrationPrefsEditor.apply();
        } else {

            SharedPreferences.Editor editor = activity.getPreferences(Context.MODE_PRIVATE).edit();
            editor.putBoolean("vibration", false);
            editor.apply();

            SharedPreferences vibrationPrefs = activity.getSharedPreferences("VibrationPreferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor vibrationPrefsEditor = vibrationPrefs.edit();
            vibrationPrefsEditor.putBoolean("vibration", false);
            vibrationPrefsEditor.apply();
        }
    }
}
