package handlers;

import android.content.Intent;
import android.view.View;

import com.pelbetro.castscreenmirroring.activities.RemoteSettingActivity;
import com.pelbetro.castscreenmirroring.activities.SettingActivity;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;

import ads.AdManager;
import app.listeners.RemoteSettingFunction;

/**
 * The remote-settings row of SettingActivity. Every third tap of the shared counter shows an
 * interstitial first, unless premium was bought; RemoteSettingFunction then opens the screen.
 */
public final class RemoteSettingClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    /** action is the row selector SettingActivity passes; this class serves that one row. */
    public RemoteSettingClickListener(SettingActivity activity, int action) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.playClickFeedback(view);
        if (SplashActivity.launchCount < 2 || activity.premiumPurchased) {
            SplashActivity.launchCount++;
            activity.startActivity(new Intent(activity, RemoteSettingActivity.class));
            return;
        }
        SplashActivity.adsEnabled = true;
        AdManager.INSTANCE.showAd(activity, new RemoteSettingFunction(activity));
        SplashActivity.launchCount = 0;
    }
}
