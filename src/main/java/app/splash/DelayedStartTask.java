package app.splash;

import android.database.Cursor;
import android.os.Handler;

import com.pelbetro.castscreenmirroring.activities.SplashActivity;

import app.startup.SplashDelayedRunnable;
import app.util.AppUtils;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * owner is the SplashActivity that continues once the consent information fails to update.
 */
public final class DelayedStartTask implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int type;
    public final Object owner;
    public DelayedStartTask(Object obj, int typeB) {
        this.type = typeB;
        this.owner = obj;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        SplashActivity splashActivity = (SplashActivity) this.owner;
        splashActivity.initMobileAds();
        // The premium flag defaults to false when it was never stored.
        splashActivity.isPremium = splashActivity.prefs.getBoolean("isPremiumPurchased", false);
        // When ads are disabled or the user is premium, the remote config fetch is skipped and the
        // app continues after one second.
        if (!AppUtils.enabled || splashActivity.isPremium) {
            new Handler().postDelayed(new SplashDelayedRunnable(splashActivity, 3), 1000);
        } else {
            splashActivity.fetchRemoteConfig();
        }
    }
}
