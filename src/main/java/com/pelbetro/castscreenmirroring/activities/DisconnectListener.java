/*
 * Cancel button of the pairing confirmation dialog: disconnects the device that asked for pairing;
 * a null device does nothing, and any exception from disconnect is printed rather than thrown.
 */
package com.pelbetro.castscreenmirroring.activities;

import android.content.DialogInterface;

import com.connectsdk.device.ConnectableDevice;

public final class DisconnectListener implements DialogInterface.OnClickListener {
    public final ConnectableDevice device;

    public DisconnectListener(ConnectableDevice connectableDevice) {
        this.device = connectableDevice;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            ConnectableDevice connectableDevice = this.device;
            if (connectableDevice != null) {
                connectableDevice.disconnect();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
