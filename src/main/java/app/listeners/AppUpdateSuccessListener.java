/*
 * Handles a successful app update info query for HomeActivity by starting the Play in-app update
 * flow in immediate mode. The update manager and the request code both come from the activity, so
 * the activity gets this flow's result back under that same request code.
 */
package app.listeners;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.pelbetro.castscreenmirroring.activities.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    public final HomeActivity activity;

    public AppUpdateSuccessListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo appUpdateInfo) {
        HomeActivity activity = this.activity;
        // Kotlin null checks run first, so a null activity or a null info throws before any branch
        // is taken.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(appUpdateInfo, "appUpdateInfo");
        // Goes on only when an update is available and an immediate update is allowed. Any other
        // update info is ignored.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                AppUpdateManager updateManager = activity.appUpdateManager;
                // If the activity has no update manager set, the method returns without starting
                // anything.
                if (updateManager != null) {
                    updateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, activity.updateRequestCode);
                    return;
                }
                return;
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
                return;
            }
        }
    }
}
