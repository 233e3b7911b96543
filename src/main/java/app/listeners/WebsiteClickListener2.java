/*
 * Click handler for three screens chosen by a type code: 0 opens the main screen from home behind
 * the shared ad gate, 1 opens a web page from the premium screen, and any other value shows the
 * terms dialog from settings behind the same gate. The target is cast per branch, so a mismatched
 * type throws ClassCastException.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ads.AdManager;
import androidx.appcompat.app.AppCompatActivity;
import com.pelbetro.castscreenmirroring.activities.HomeActivity;
import com.pelbetro.castscreenmirroring.activities.OpenMainAction;
import com.pelbetro.castscreenmirroring.activities.PremiumActivity;
import com.pelbetro.castscreenmirroring.activities.SettingActivity;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;
import kotlin.jvm.internal.Intrinsics;

public final class WebsiteClickListener2 implements View.OnClickListener {

    public final int type;
    public final AppCompatActivity target;

    public WebsiteClickListener2(AppCompatActivity target, int type) {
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
                // The click goes direct while fewer than two clicks are counted or premium is set.
                // From 0, the clicks that find 0 and 1 go direct, and the one that finds 2 shows
                // an ad and resets the count to 0.
                if (launches < 2 || activity.premiumPurchased) {
                    int newLaunches = launches + 1;
                    SplashActivity.launchCount = newLaunches;
                    activity.openMain();
                } else {
                    SplashActivity.adsEnabled = true;
                    OpenMainAction action = new OpenMainAction(activity);
                    AdManager.INSTANCE.showAd(activity, action);
                    SplashActivity.launchCount = 0;
                }
                return;
            }
            case 1: {
                PremiumActivity activity = (PremiumActivity) this.target;
                int initialPage = PremiumActivity.initialPage;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://www.developer.example"));
                activity.startActivity(intent);
                return;
            }
            default: {
                SettingActivity activity = (SettingActivity) this.target;
                int defaultFlag = SettingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNull(view);
                // Feedback plays on every click, before the gate decides between the direct path
                // and the ad.
                activity.playClickFeedback(view);
                int launches = SplashActivity.launchCount;
                // This is the same gate as above, shared through the static counter. A click on
                // home and a click here both advance it, so the ad can come sooner than three
                // clicks on this screen alone.
                if (launches < 2 || activity.premiumPurchased) {
                    int newLaunches = launches + 1;
                    SplashActivity.launchCount = newLaunches;
                    activity.showTermsDialog();
                } else {
                    SplashActivity.adsEnabled = true;
                    SettingActionFunction function = new SettingActionFunction(activity);
                    AdManager.INSTANCE.showAd(activity, function);
                    SplashActivity.launchCount = 0;
                }
                return;
            }
        }
    }
}
