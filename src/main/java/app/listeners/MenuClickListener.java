/*
 * Handles clicks by action code. Code 0 leaves the cast screen for the premium screen, code 1
 * opens a mail chooser from settings, and any other code runs the brands screen's search-with-ad
 * flow. The search flow reads and updates the static SplashActivity.launchCount shared with the
 * other click listeners. The owner's class must match the case, because each case casts without a
 * check.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.HapticFeedbackConstants;
import android.view.View;

import com.pelbetro.castscreenmirroring.activities.CastTvActivity;
import com.pelbetro.castscreenmirroring.activities.PremiumActivity;
import com.pelbetro.castscreenmirroring.activities.SettingActivity;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;
import com.pelbetro.castscreenmirroring.activities.TvBrandsActivity;

import ads.AdManager;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Click handler shared by several screens; {@code action} selects the screen it serves.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity owner;

    public MenuClickListener(AppCompatActivity baseActivity, int action) {
        this.action = action;
        owner = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                CastTvActivity activity = (CastTvActivity) owner;
                // The static flag on CastTvActivity is set before PremiumActivity starts, so it is
                // already in place when that screen runs.
                CastTvActivity.Flags.flag = true;
                activity.startActivity(new Intent(activity, PremiumActivity.class));
                // Finishing the cast screen means Back from the premium screen does not return to
                // this instance.
                activity.finish();
                return;
            }
            case 1: {
                SettingActivity activity = (SettingActivity) owner;
                // Feedback plays before the mail intent is built, so the user gets it even when no
                // mail app is found.
                activity.playClickFeedback(view);
                try {
                    String[] emailAddress = new String[]{"contact@appmaker.example"};
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, emailAddress);
                    // The subject is a fixed string here, where the feature-request click builds
                    // it from the app name resource.
                    intent.putExtra(Intent.EXTRA_SUBJECT, "TV Remote - User Contact");
                    activity.startActivity(Intent.createChooser(intent, "Email via..."));
                } catch (ActivityNotFoundException e) {
                    // A chooser with no handler is caught, and the click ends silently.
                    e.fillInStackTrace();
                }
                return;
            }
            default: {
                TvBrandsActivity activity = (TvBrandsActivity) owner;
                if (activity.vibrationEnabled) {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                }
                if (activity.soundEnabled) {
                    activity.clickSound.start();
                }

                SplashActivity.adsEnabled = true;
                // An ad runs once at least two clicks have been counted and no purchase exists,
                // and the count then resets to 0. For example, at a count of 2 the ad shows and
                // the next click starts again from 0.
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
