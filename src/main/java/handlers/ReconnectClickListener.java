package handlers;

import android.view.View;

import com.pelbetro.castscreenmirroring.activities.SettingActivity;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;

import ads.AdManager;
import app.listeners.SettingCallFunction;

/**
 * The reconnect row of SettingActivity. Same every-third-tap interstitial rule as the other rows;
 * then the current TV link is torn down and the device search opens.
 */
public final class ReconnectClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    /** action is the row selector SettingActivity passes; this class serves that one row. */
    public ReconnectClickListener(SettingActivity activity, int action) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.playClickFeedback(view);
        if (SplashActivity.launchCount < 2 || activity.premiumPurchased) {
            SplashActivity.launchCount++;
            activity.disconnectAndOpenSearch();
            return;
        }
        SplashActivity.adsEnabled = true;
        AdManager.INSTANCE.showAd(activity, new SettingCallFunction(activity));
        SplashActivity.launchCount = 0;
    }
}
