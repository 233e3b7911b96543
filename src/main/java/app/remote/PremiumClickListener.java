/*
 * Opens PremiumActivity from the casting fragment and finishes that fragment's activity, then sets
 * CastingFragment.premiumUnlocked and clears the intro and premiumOpened flags kept in static
 * fields.
 */
package app.remote;

import android.content.Intent;
import android.view.View;

import com.pelbetro.castscreenmirroring.activities.HomeActivity;
import com.pelbetro.castscreenmirroring.activities.PremiumActivity;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;

public final class PremiumClickListener implements View.OnClickListener {
    public final CastingFragment host;

    public PremiumClickListener(CastingFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        boolean prev = SplashActivity.skipIntro;
        host.startActivity(new Intent(host.activity, PremiumActivity.class));
        host.activity.finish();

        // These lines still run after finish(), which only schedules the activity's closing and
        // does not stop this method.
        CastingFragment.premiumUnlocked = true;

        RemoteFragment.premiumOpened = false;

        SplashActivity.skipIntro = false;
        HomeActivity.FlagHolder.flag = false;

        ControlFragment.premiumOpened = false;

    }
}
