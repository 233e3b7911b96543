package handlers;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.pelbetro.castscreenmirroring.activities.SettingActivity;

/**
 * The change-Wi-Fi row of SettingActivity: opens the system Wi-Fi settings.
 */
public final class WifiClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    /** action is the row selector SettingActivity passes; this class serves that one row. */
    public WifiClickListener(SettingActivity activity, int action) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.playClickFeedback(view);
        activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }
}
