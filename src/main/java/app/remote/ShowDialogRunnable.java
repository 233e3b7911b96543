/*
 * Deferred dialog show that checks the host activity first and skips the show once that activity
 * is finishing.
 */
package app.remote;

import android.app.Dialog;

public final class ShowDialogRunnable implements Runnable {
    public final SettingsFragment host;
    public final Dialog dialog;

    public ShowDialogRunnable(SettingsFragment host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        if (!host.activity.isFinishing()) {
            dialog.show();
        }
    }
}
