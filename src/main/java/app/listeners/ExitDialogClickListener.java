/*
 * Click handler whose type code picks between opening another app's store listing from the exit
 * screen (0) and dismissing an alert dialog (any other value). The target is typed as Object
 * because it is an activity in one case and a dialog in the other, and a mismatched pairing throws
 * ClassCastException on click.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.pelbetro.castscreenmirroring.activities.ExitActivity;
import com.pelbetro.castscreenmirroring.activities.ScreenMirrorActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ExitDialogClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public ExitDialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ExitActivity activity = (ExitActivity) this.target;
                int defaultIndex = ExitActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent("android.intent.action.VIEW");
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.trashrecovery.photorecovery.recoverdeleteddata");
                intent.setData(uri);
                activity.startActivity(intent);
                return;
            }
            default: {
                AlertDialog alertDialog = (AlertDialog) this.target;
                int initialState = ScreenMirrorActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                // The showing check makes repeat clicks harmless, since an already dismissed
                // dialog is left alone.
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                return;
            }
        }
    }
}
