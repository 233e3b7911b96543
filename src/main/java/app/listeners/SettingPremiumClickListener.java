/*
 * Opens the premium screen from settings after click feedback. It sets the shared settings flag to
 * true, clears skipIntro, and finishes settings so it is not kept under the premium screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelbetro.castscreenmirroring.activities.PremiumActivity;
import com.pelbetro.castscreenmirroring.activities.SettingActivity;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingPremiumClickListener implements View.OnClickListener {

    public final SettingActivity activity;

    public SettingPremiumClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity activity = this.activity;
        int defaultFlag = SettingActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNull(view);
        activity.playClickFeedback(view);
        Intent intent = new Intent(activity, PremiumActivity.class);
        activity.startActivity(intent);
        // Other paths into premium clear this flag, but this path sets it to true.
        SettingActivity.SettingActivityFlags.flag = true;
        SplashActivity.skipIntro = false;
        activity.finish();
    }
}
