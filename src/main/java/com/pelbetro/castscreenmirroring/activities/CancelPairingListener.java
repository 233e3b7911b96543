/*
 * Cancel button of the pairing-code dialog: hides the soft keyboard that was opened for the code
 * field, then drops the connection to the device that asked for pairing.
 */
package com.pelbetro.castscreenmirroring.activities;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.connectsdk.device.ConnectableDevice;

public final class CancelPairingListener implements DialogInterface.OnClickListener {
    public final InputMethodManager manager;
    public final EditText text;
    public final ConnectableDevice device;

    public CancelPairingListener(InputMethodManager imm, EditText et, ConnectableDevice dev) {
        this.manager = imm;
        this.text = et;
        this.device = dev;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This runs before the null check, so the keyboard is hidden even when no device was
        // passed; a disconnect exception is only printed.
        this.manager.hideSoftInputFromWindow(this.text.getWindowToken(), 0);
        try {
            if (this.device != null) {
                this.device.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
