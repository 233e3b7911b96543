/*
 * Routes one click to one of three actions by a type code fixed at construction: 0 opens settings
 * from the home screen behind an ad gate, 1 connects billing on the premium screen and schedules a
 * delayed step, and any other value opens the app's store page from settings. The target is cast
 * per branch, so a type paired with the wrong activity throws ClassCastException on click. The
 * gate shares the static launch counter and ad flag on SplashActivity with other listeners.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import ads.AdManager;
import androidx.appcompat.app.AppCompatActivity;
import app.splash.DelayedStarter;
import tasks.DelayedAction;
import com.android.billingclient.api.BillingClient;
import app.util.AppUtils;
import com.pelbetro.castscreenmirroring.activities.HomeActivity;
import com.pelbetro.castscreenmirroring.activities.OpenSettingsAction;
import com.pelbetro.castscreenmirroring.activities.PremiumActivity;
import com.pelbetro.castscreenmirroring.activities.SettingActivity;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;

public final class BillingClickListener implements View.OnClickListener {

    public final int type;
    public final AppCompatActivity target;

    public BillingClickListener(AppCompatActivity target, int type) {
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
                // Below two counted clicks, or with premium bought, settings open directly and the
                // count rises. From 0, the clicks that find 0 and 1 go direct, and the third finds
                // 2 and takes the ad path.
                if (launches < 2 || activity.premiumPurchased) {
                    int newLaunches = launches + 1;
                    SplashActivity.launchCount = newLaunches;
                    activity.openSettings();
                } else {
                    // Opening settings is handed to showAd as a continuation, and the count resets
                    // to 0, which restarts the cycle.
                    SplashActivity.adsEnabled = true;
                    OpenSettingsAction action = new OpenSettingsAction(activity);
                    AdManager.INSTANCE.showAd(activity, action);
                    SplashActivity.launchCount = 0;
                }
                return;
            }
            case 1: {
                PremiumActivity activity = (PremiumActivity) this.target;
                int initialPage = PremiumActivity.initialPage;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Context context = activity;
                // A new billing client is built on every click. The purchase listener is the
                // shared empty one of AppUtils.
                BillingClient.Builder builder = BillingClient.newBuilder(context);
                builder.enablePendingPurchases();
                builder.setListener(AppUtils.instance);
                BillingClient billingClient = builder.build();
                activity.billingClient = billingClient;
                // The setup listener gets the same client that was stored on the activity just
                // above.
                billingClient.startConnection(new BillingSetupListener(billingClient, activity));
                // The one-second follow-up is chosen by the premium flag at click time, not by the
                // connection result.
                if (!activity.isPremiumPurchased) {
                    Handler handler = new Handler();
                    Runnable runnable = new DelayedStarter(activity, 5);
                    handler.postDelayed(runnable, 1000L);
                } else {
                    Handler handler = new Handler();
                    Runnable runnable = new DelayedAction(activity, 2);
                    handler.postDelayed(runnable, 1000L);
                }
                return;
            }
            default: {
                SettingActivity activity = (SettingActivity) this.target;
                int defaultFlag = SettingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNull(view);
                // Feedback plays before the launch, so it plays even if no app can open the link.
                activity.playClickFeedback(view);
                try {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.pelbetro.castscreenmirroring");
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "You don't have an app installed to open this URL.", 1).show();
                }
                return;
            }
        }
    }
}
