package app.listeners;

import android.content.IntentSender;

import com.pelbetro.castscreenmirroring.activities.HomeActivity;

public final class AppUpdateSuccessListener implements eb.f_2 {
    public final HomeActivity activity;

    public AppUpdateSuccessListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override // eb.f_2
    public final void onSuccess(Object obj) {
        HomeActivity activity = this.activity;
        oc.a_2 appUpdateInfo = (oc.a_2) obj;
        int requestCode = HomeActivity.REQUEST_CODE;
        j6.f_2.j(activity, "this$0");
        j6.f_2.j(appUpdateInfo, "appUpdateInfo");
        // Goes on only when field a equals 2 and a(...) returns non-null. Any other update info is
        // ignored.
        if (appUpdateInfo.a == 2 && appUpdateInfo.a(oc.c_2.c()) != null) {
            try {
                oc.b_2 updateManager = activity.appUpdateManager;
                // If appUpdateManager is null, the update is skipped. A SendIntentException is
                // only printed, so the caller never sees a failure.
                if (updateManager != null) {
                    updateManager.b(appUpdateInfo, activity, activity.updateRequestCode);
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
