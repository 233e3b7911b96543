/*
 * Dispatches a click by type code over four unrelated targets: 0 swaps the cast screen for the
 * whiteboard, 1 dismisses an alert dialog, 2 restarts language selection from settings behind the
 * ad gate, and any other value opens search on the brands screen behind the same gate. The target
 * is an Object cast per branch, so a mismatched type and target throws ClassCastException. Branch
 * 2 and the default branch read and write the launch counter and ad flag kept statically on
 * SplashActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AlertDialog;

import ads.AdManager;
import app.remote.SettingsFragment;
import com.pelbetro.castscreenmirroring.activities.CastTvActivity;
import com.pelbetro.castscreenmirroring.activities.LanguageSelectionActivity;
import com.pelbetro.castscreenmirroring.activities.LanguageSelectionNavigator;
import com.pelbetro.castscreenmirroring.activities.SettingActivity;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;
import com.pelbetro.castscreenmirroring.activities.TvBrandsActivity;
import com.pelbetro.castscreenmirroring.activities.WhiteBoardActivity;

public final class MultiClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public MultiClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                CastTvActivity activity = (CastTvActivity) this.target;
                int defaultCode = CastTvActivity.defaultCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, WhiteBoardActivity.class);
                activity.startActivity(intent);
                // Finishing removes the cast screen from the back stack, so back from the
                // whiteboard does not return to it.
                activity.finish();
                return;
            }
            case 1: {
                AlertDialog alertDialog = (AlertDialog) this.target;
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                // The check comes first so that a second click on an already closed dialog does
                // nothing.
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                return;
            }
            case 2: {
                SettingActivity activity = (SettingActivity) this.target;
                int defaultFlag = SettingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNull(view);
                activity.playClickFeedback(view);
                int launches = SplashActivity.launchCount;
                if (launches < 2 || activity.premiumPurchased) {
                    int newLaunches = launches + 1;
                    SplashActivity.launchCount = newLaunches;
                    // Both shared flags are cleared before language selection opens, and settings
                    // finishes so it is not left underneath.
                    SettingActivity.SettingActivityFlags.flag = false;
                    SplashActivity.skipIntro = false;
                    int defaultIndex = SettingsFragment.DEFAULT_INDEX;
                    Intent intent = new Intent(activity, LanguageSelectionActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    SplashActivity.adsEnabled = true;
                    LanguageSelectionNavigator navigator = new LanguageSelectionNavigator(activity);
                    AdManager.INSTANCE.showAd(activity, navigator);
                    SplashActivity.launchCount = 0;
                }
                return;
            }
            default: {
                TvBrandsActivity activity = (TvBrandsActivity) this.target;
                // Haptic and sound feedback each follow their own setting on the activity and run
                // before the gate.
                if (activity.vibrationEnabled) {
                    view.performHapticFeedback(1, 2);
                }
                if (activity.soundEnabled) {
                    activity.clickSound.start();
                }
                int launches = SplashActivity.launchCount;
                // Unlike the other gates, the ad flag is set before the count check, so it turns
                // true even on direct clicks.
                SplashActivity.adsEnabled = true;
                // From 0, the clicks that find 0 and 1 open search directly, and the one that
                // finds 2 hands a refresh task to showAd and resets the count to 0.
                if (launches < 2 || activity.isPremiumPurchased) {
                    int newLaunches = launches + 1;
                    SplashActivity.launchCount = newLaunches;
                    activity.openSearch();
                } else {
                    TvBrandsRefreshTask7 task = new TvBrandsRefreshTask7(activity);
                    AdManager.INSTANCE.showAd(activity, task);
                    SplashActivity.launchCount = 0;
                }
                return;
            }
        }
    }
}
