/*
 * Handles the exit screen's proceed click by returning to the main screen, either directly or
 * through an ad, using the launch counter and ad flag held statically on SplashActivity.
 */
package app.listeners;

import android.view.View;

import ads.AdManager;
import com.pelbetro.castscreenmirroring.activities.ExitActivity;
import com.pelbetro.castscreenmirroring.activities.GoToMainAction;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ExitClickListener implements View.OnClickListener {

    public final ExitActivity activity;

    public ExitClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ExitActivity activity = this.activity;
        int defaultIndex = ExitActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        int launches = SplashActivity.launchCount;
        // The click goes direct while fewer than two clicks are counted or premium is set. The
        // third click from 0 finds 2, shows the ad, and restarts the count at 0.
        if (launches < 2 || activity.isPremium) {
            int newLaunches = launches + 1;
            SplashActivity.launchCount = newLaunches;
            activity.navigateToMain();
        } else {
            SplashActivity.adsEnabled = true;
            GoToMainAction action = new GoToMainAction(activity);
            AdManager.INSTANCE.showAd(activity, action);
            SplashActivity.launchCount = 0;
        }
    }
}
