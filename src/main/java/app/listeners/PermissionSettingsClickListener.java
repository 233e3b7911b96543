/*
 * Handles the button in a dialog on the home screen. It closes the dialog and opens the system
 * details page for this app, where its permissions can be changed.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.pelbetro.castscreenmirroring.activities.HomeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionSettingsClickListener implements View.OnClickListener {

    public final AlertDialog alertDialog;
    public final HomeActivity activity;

    public PermissionSettingsClickListener(AlertDialog alertDialog, HomeActivity activity) {
        this.alertDialog = alertDialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog = this.alertDialog;
        HomeActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The dialog is closed first so it is not left over the screen on return.
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        String packageName = activity.getPackageName();
        // The package URI names which app's details page opens, and it is built from the running
        // package name rather than a fixed string.
        Uri uri = Uri.fromParts("package", packageName, null);
        intent.setData(uri);
        activity.startActivity(intent);
    }
}
