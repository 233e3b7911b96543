/*
 * Handles clicks by action code. Code 0 sends the screen-mirror screen through its normal Back
 * handling, code 1 opens a fixed web address in whatever app handles ACTION_VIEW, and any other
 * code runs the brands screen's search-with-ad flow. The search flow reads and updates the static
 * SplashActivity.launchCount shared with the other click listeners. The owner's class must match
 * the case, since each case casts without a check.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.HapticFeedbackConstants;
import android.view.View;

import com.pelbetro.castscreenmirroring.activities.ScreenMirrorActivity;
import com.pelbetro.castscreenmirroring.activities.SettingActivity;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;
import com.pelbetro.castscreenmirroring.activities.TvBrandsActivity;

import ads.AdManager;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Click handler shared by several screens; {@code action} selects the screen it serves.
 */
public final class WebsiteClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity owner;

    public WebsiteClickListener(AppCompatActivity baseActivity, int action) {
        this.action = action;
        owner = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ((ScreenMirrorActivity) owner).onBackPressed();
                return;
            }
            case 1: {
                // The settings activity is used only as a Context to start the viewer.
                Context context = (SettingActivity) owner;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The URI is set as data with no MIME type, so the system picks a handler from the
                // URI's scheme.
                intent.setData(Uri.parse("https://www.appmaker.example"));
                context.startActivity(intent);
                return;
            }
            default: {
                TvBrandsActivity activity = (TvBrandsActivity) owner;
                if (activity.vibrationEnabled) {
                    // The haptic follows only the activity's vibration flag and bypasses the
                    // system setting.
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                }
                if (activity.soundEnabled) {
                    activity.clickSound.start();
                }

                SplashActivity.adsEnabled = true;
                // At a count of 2 or more and with no purchase, an ad runs and the count goes back
                // to 0. Otherwise the count rises and search opens, so one ad comes per three
                // counted clicks.
                if (SplashActivity.launchCount >= 2 && !activity.isPremiumPurchased) {
                    AdManager.INSTANCE.showAd(activity, new TvBrandsCallFunction(activity));
                    SplashActivity.launchCount = 0;
                } else {
                    SplashActivity.launchCount++;
                    activity.openSearch();
                }
                return;
            }
        }
    }
}
