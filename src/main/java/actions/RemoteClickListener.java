package actions;

import android.view.View;

import ads.AdManager;
import com.pelbetro.castscreenmirroring.activities.ExitActivity;
import com.pelbetro.castscreenmirroring.activities.OpenNextScreenAction;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;

/**
 * The exit screen's Remote card; the type picks the action. 1: the shared ad gate, then the remote
 * (Main when a TV is connected, else the TV brands).
 */
public final class RemoteClickListener implements View.OnClickListener {
    public final ExitActivity activity;
    public final int type;

    public RemoteClickListener(ExitActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        if (type != 1) {
            return;
        }
        int launches = SplashActivity.launchCount;
        if (launches < 2 || activity.isPremium) {
            SplashActivity.launchCount = launches + 1;
            activity.navigateToNextScreen();
        } else {
            SplashActivity.adsEnabled = true;
            AdManager.INSTANCE.showAd(activity, new OpenNextScreenAction(activity));
            SplashActivity.launchCount = 0;
        }
    }
}
