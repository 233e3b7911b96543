/*
 * Click handler for three screens selected by a type code: 0 opens the main or brands screen from
 * home behind the shared ad gate, 1 acts as a back button on the premium screen, and any other
 * value opens the report screen from settings. Each branch casts the target to its expected
 * activity, so a wrong pairing throws ClassCastException.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ads.AdManager;
import androidx.appcompat.app.AppCompatActivity;
import com.pelbetro.castscreenmirroring.activities.HomeActivity;
import com.pelbetro.castscreenmirroring.activities.OpenMainOrBrandsAction;
import com.pelbetro.castscreenmirroring.activities.PremiumActivity;
import com.pelbetro.castscreenmirroring.activities.ReportUsActivity;
import com.pelbetro.castscreenmirroring.activities.SettingActivity;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;

public final class MenuClickListener2 implements View.OnClickListener {

    public final int type;
    public final AppCompatActivity target;

    public MenuClickListener2(AppCompatActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                HomeActivity activity = (HomeActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                int launches = SplashActivity.launchCount;
                // Fewer than two counted clicks, or premium bought, goes direct and counts up.
                // From 0, the third click finds 2 and shows an ad.
                if (launches < 2 || activity.premiumPurchased) {
                    int newLaunches = launches + 1;
                    SplashActivity.launchCount = newLaunches;
                    activity.openMainOrBrands();
                } else {
                    // The ad path resets the shared count to 0 after handing the continuation to
                    // showAd.
                    SplashActivity.adsEnabled = true;
                    OpenMainOrBrandsAction action = new OpenMainOrBrandsAction(activity);
                    AdManager.INSTANCE.showAd(activity, action);
                    SplashActivity.launchCount = 0;
                }
                return;
            }
            case 1: {
                PremiumActivity activity = (PremiumActivity) this.target;
                int initialPage = PremiumActivity.initialPage;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((PremiumActivity) activity).onBackPressed();
                return;
            }
            default: {
                SettingActivity activity = (SettingActivity) this.target;
                int defaultFlag = SettingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Settings is not finished, so it stays underneath and back returns to it.
                activity.startActivity(new Intent(activity, ReportUsActivity.class));
                return;
            }
        }
    }
}
