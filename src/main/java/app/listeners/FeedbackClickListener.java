/*
 * Handles clicks for four screens, picked by the action code fixed when the listener is built.
 * Code 0 lets the cast screen pick an image, code 1 lets the report screen pick an attachment
 * image, and code 2 opens a mail chooser from settings. Any other code opens search on the brands
 * screen. Code 0 and the default share SplashActivity.launchCount with the other click listeners,
 * and that count decides whether an ad runs before the action. The owner must be the activity
 * class its case casts to, or onClick throws ClassCastException.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.HapticFeedbackConstants;
import android.view.View;

import com.pelbetro.castscreenmirroring.R;
import com.pelbetro.castscreenmirroring.activities.CastTvActivity;
import com.pelbetro.castscreenmirroring.activities.StartCastAction;
import com.pelbetro.castscreenmirroring.activities.ReportUsActivity;
import com.pelbetro.castscreenmirroring.activities.SettingActivity;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;
import com.pelbetro.castscreenmirroring.activities.TvBrandsActivity;

import ads.AdManager;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Click handler shared by several screens; {@code action} selects the screen it serves.
 */
public final class FeedbackClickListener implements View.OnClickListener {
    /**
     * Chooses the branch of onClick and must match the owner's real activity class, since each
     * case casts owner without a check.
     */
    public final int action;
    public final AppCompatActivity owner;

    public FeedbackClickListener(AppCompatActivity baseActivity, int action) {
        this.action = action;
        owner = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                CastTvActivity activity = (CastTvActivity) owner;
                // This reads CastTvActivity.isPremium, a different field from
                // TvBrandsActivity.isPremiumPurchased in the default case.
                if (SplashActivity.launchCount >= 2 && !activity.isPremium) {
                    SplashActivity.adsEnabled = true;
                    // On the ad path the picker is not launched here, and StartCastAction is
                    // handed the activity instead. The count goes back to 0. Starting from 0,
                    // clicks move the count 0→1 and 1→2, and the third click shows an ad, so a
                    // non-premium user meets an ad on every third counted click.
                    AdManager.INSTANCE.showAd(activity, new StartCastAction(activity));
                    SplashActivity.launchCount = 0;
                } else {
                    // Below 2, or for a premium user, the count still rises, so a premium user's
                    // clicks also move the shared counter that other screens read.
                    SplashActivity.launchCount++;
                    SplashActivity.adsEnabled = true;
                    ActivityResultLauncher<String> launcher = activity.castPermissionLauncher;
                    // The MIME type picks what the picker offers: one image.
                    launcher.launch("image/*");
                }
                return;
            }
            case 1: {
                ReportUsActivity activity = (ReportUsActivity) owner;
                SplashActivity.adsEnabled = true;
                ActivityResultLauncher<String> launcher = activity.pickFileLauncher;
                launcher.launch("image/*");
                return;
            }
            case 2: {
                ((SettingActivity) owner).playClickFeedback(view);

                // EXTRA_EMAIL takes a String array, so even a single recipient goes in an array.
                String[] emailAddress = new String[]{"contact@appmaker.example"};

                try {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                    intent.putExtra(Intent.EXTRA_EMAIL, emailAddress);
                    // The subject is the app_name string resource with a fixed suffix added, so it
                    // follows the app's localized name.
                    intent.putExtra(Intent.EXTRA_SUBJECT, ((SettingActivity) owner).getResources().getString(R.string.app_name) + " Android Feature Request");

                    ((SettingActivity) owner).startActivity(Intent.createChooser(intent, "Email via..."));
                } catch (ActivityNotFoundException e) {
                    // If no activity can take the chooser intent, the exception is caught here and
                    // the click ends with nothing shown.
                    e.fillInStackTrace();
                }
                return;
            }
            default: {
                TvBrandsActivity activity = (TvBrandsActivity) owner;
                // FLAG_IGNORE_GLOBAL_SETTING makes the haptic follow only the activity's own
                // vibrationEnabled flag and not the system touch-feedback setting.
                if (activity.vibrationEnabled) {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                }
                if (activity.soundEnabled) {
                    activity.clickSound.start();
                }
                // adsEnabled is set before the gate, so it is true on both paths.
                SplashActivity.adsEnabled = true;
                // This gate checks TvBrandsActivity.isPremiumPurchased. It resets or increments
                // the same static counter as the cast case, so clicks on either screen count
                // toward the next ad.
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
