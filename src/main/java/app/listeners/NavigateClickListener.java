/*
 * Handles clicks by action code. Code 0 swaps the cast screen for the screen-mirror screen, code 1
 * opens onboarding from settings behind the shared ad gate, and any other code runs the brands
 * screen's search-with-ad flow. Both gated paths read and write the static
 * SplashActivity.launchCount shared with the other click listeners. The owner's class must match
 * the case, since each case casts without a check.
 */
package app.listeners;

import android.content.Intent;
import android.view.HapticFeedbackConstants;
import android.view.View;

import com.pelbetro.castscreenmirroring.activities.CastTvActivity;
import com.pelbetro.castscreenmirroring.activities.OnBoardingActivity2;
import com.pelbetro.castscreenmirroring.activities.OnBoardingNavigator;
import com.pelbetro.castscreenmirroring.activities.ScreenMirrorActivity;
import com.pelbetro.castscreenmirroring.activities.SettingActivity;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;
import com.pelbetro.castscreenmirroring.activities.TvBrandsActivity;

import ads.AdManager;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Click handler shared by several screens; {@code action} selects the screen it serves.
 */
public final class NavigateClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity owner;

    public NavigateClickListener(AppCompatActivity baseActivity, int action) {
        this.action = action;
        owner = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                CastTvActivity activity = (CastTvActivity) owner;
                activity.startActivity(new Intent(activity, ScreenMirrorActivity.class));
                // finish() follows startActivity, so the cast screen leaves the back stack once
                // the mirror screen opens.
                activity.finish();
                return;
            }
            case 1: {
                ((SettingActivity) owner).playClickFeedback(view);

                // The settings gate checks SettingActivity.premiumPurchased, which is a different
                // field from the brands screen's purchase flag.
                if (SplashActivity.launchCount >= 2 && !((SettingActivity) owner).premiumPurchased) {
                    SplashActivity.adsEnabled = true;
                    // On the ad path, onboarding is left to the OnBoardingNavigator callback, and
                    // this listener does not start it.
                    AdManager.INSTANCE.showAd((SettingActivity) owner, new OnBoardingNavigator((SettingActivity) owner));
                    SplashActivity.launchCount = 0;
                } else {
                    SplashActivity.launchCount++;
                    Intent intent = new Intent(((SettingActivity) owner), OnBoardingActivity2.class);
                    ((SettingActivity) owner).startActivity(intent);
                    // The SettingActivity flag is set only on this direct path, after onboarding
                    // has started, and the ad path does not touch it here.
                    SettingActivity.Flags.flag = true;
                }
                return;
            }
            default: {
                TvBrandsActivity activity = (TvBrandsActivity) owner;
                // The haptic ignores the global setting and follows only the activity's vibration
                // flag.
                if (activity.vibrationEnabled) {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                }
                if (activity.soundEnabled) {
                    activity.clickSound.start();
                }
                SplashActivity.adsEnabled = true;
                // The count resets to 0 on the ad path and otherwise goes up by one, so without a
                // purchase an ad comes on every third counted click.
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
