/*
 * OK button of the pairing-code dialog: sends the typed code to the device, then hides the soft
 * keyboard from the code field's window.
 */
package com.pelbetro.castscreenmirroring.activities;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.connectsdk.device.ConnectableDevice;

public final class PairingKeyListener implements DialogInterface.OnClickListener {
    public final ConnectableDevice device;
    public final EditText text;
    public final InputMethodManager manager;

    public PairingKeyListener(ConnectableDevice device, EditText text, InputMethodManager manager) {
        this.device = device;
        this.text = text;
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ConnectableDevice connectableDevice = this.device;
        if (connectableDevice != null) {
            // Surrounding spaces are trimmed, so " 1234 " is sent as "1234"; with a null device
            // nothing is sent and the keyboard stays open.
            connectableDevice.sendPairingKey(this.text.getText().toString().trim());
            this.manager.hideSoftInputFromWindow(this.text.getWindowToken(), 0);
        }
    }
}
