/*
 * Runs the mirror screen's task when a button is clicked, then closes the dialog it was given if
 * that dialog is still on screen.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.pelbetro.castscreenmirroring.activities.ScreenMirrorActivity;

public final class DialogDismissListener implements View.OnClickListener {
    public final ScreenMirrorActivity activity;
    public final AlertDialog dialog;

    public DialogDismissListener(ScreenMirrorActivity mirrorActivity, AlertDialog alertDialog) {
        activity= mirrorActivity;
        dialog= alertDialog;
    }

    @Override
    public final void onClick(View v) {
        // The task starts before the dismiss and whether or not the dialog is showing, so a click
        // on an already closed dialog still starts it.
        activity.startTask();
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
