/*
 * Click handler whose type code picks one of three actions: 0 moves from home to the cast screen
 * with a slide animation, 1 opens the store's subscription management page from premium if
 * something can handle it, and any other value shares the app from settings through the system
 * chooser. Each branch casts the target, so a mismatched type throws ClassCastException.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.pelbetro.castscreenmirroring.R;
import com.pelbetro.castscreenmirroring.activities.CastTvActivity;
import com.pelbetro.castscreenmirroring.activities.HomeActivity;
import com.pelbetro.castscreenmirroring.activities.PremiumActivity;
import com.pelbetro.castscreenmirroring.activities.SettingActivity;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ShareClickListener implements View.OnClickListener {

    public final int type;
    public final AppCompatActivity target;

    public ShareClickListener(AppCompatActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                HomeActivity activity = (HomeActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Sets the home holder flag to true before leaving; other listeners reset this
                // flag.
                HomeActivity.FlagHolder.flag = true;
                Intent intent = new Intent(activity, CastTvActivity.class);
                activity.startActivity(intent);
                // This must follow startActivity so it applies to that transition, and finish then
                // drops home from the back stack.
                activity.overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left);
                activity.finish();
                return;
            }
            case 1: {
                PremiumActivity activity = (PremiumActivity) this.target;
                int initialPage = PremiumActivity.initialPage;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions"));
                // resolveActivity checks for a handler first, so a device without one gets a short
                // toast instead of an exception.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, "Play Store not Installed!", 0).show();
                }
                return;
            }
            default: {
                SettingActivity activity = (SettingActivity) this.target;
                int defaultFlag = SettingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNull(view);
                activity.playClickFeedback(view);
                // The ad flag is set on every share click, with no count check.
                SplashActivity.adsEnabled = true;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                String appName = activity.getResources().getString(R.string.app_name);
                intent.putExtra("android.intent.extra.SUBJECT", appName);
                // The body is the localized share text, then a blank line, then the store link.
                String appLink = activity.getResources().getString(R.string.sharetext) + "\n\nhttps://play.google.com/store/apps/details?id=com.pelbetro.castscreenmirroring";
                intent.putExtra("android.intent.extra.TEXT", appLink);
                // The chooser asks for a target every time and shows the localized title.
                Intent chooser = Intent.createChooser(intent, activity.getString(R.string.sharetitle));
                activity.startActivity(chooser);
                return;
            }
        }
    }
}
