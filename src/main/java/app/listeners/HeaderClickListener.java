/*
 * Routes clicks by action code. Code 0 asks the system for content of any application MIME type
 * from the cast screen, codes 1 and 2 close the image viewer and the report screen, and any other
 * code runs the brands screen's search-with-ad flow. That flow shares SplashActivity.launchCount
 * with the other click listeners, so clicks counted here change when their ads appear.
 */
package app.listeners;

import android.content.Intent;
import android.view.HapticFeedbackConstants;
import android.view.View;

import com.pelbetro.castscreenmirroring.activities.CastTvActivity;
import com.pelbetro.castscreenmirroring.activities.ImageViewActivity;
import com.pelbetro.castscreenmirroring.activities.ReportUsActivity;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;
import com.pelbetro.castscreenmirroring.activities.TvBrandsActivity;

import ads.AdManager;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Click handler shared by several screens; {@code action} selects the screen it serves.
 */
public final class HeaderClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity owner;

    public HeaderClickListener(AppCompatActivity baseActivity, int action) {
        this.action = action;
        owner = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                CastTvActivity activity = (CastTvActivity) owner;
                Intent intent = new Intent();
                intent.setType("application/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // startActivity is used rather than a result launcher, so the chosen content is
                // not returned to the cast activity by this call.
                activity.startActivity(intent);
                return;
            }
            case 1: {
                ((ImageViewActivity) owner).finish();
                return;
            }
            case 2: {
                ((ReportUsActivity) owner).finish();
                return;
            }
            default: {
                TvBrandsActivity activity = (TvBrandsActivity) owner;
                // The haptic ignores the system setting and is gated only by the activity's
                // vibration flag. The click sound plays only if soundEnabled is set.
                if (activity.vibrationEnabled) {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                }
                if (activity.soundEnabled) {
                    activity.clickSound.start();
                }
                SplashActivity.adsEnabled = true;
                // With the count at 2 or more and no purchase, an ad runs with
                // TvBrandsCallFunction as its follow-up and the count resets to 0. Otherwise the
                // count rises and search opens at once.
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
