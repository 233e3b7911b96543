/*
 * Runs on the main thread for each discovered device and decides how it joins the activity's
 * devices list: not at all if already present, after a further delay, or at once.
 */
package com.pelbetro.castscreenmirroring.activities;

import android.os.Handler;
import android.os.Looper;

import com.connectsdk.device.ConnectableDevice;

import app.models.DeviceItem;

public final class DeviceFoundRunnable implements Runnable {
    public final SearchActivity activity;
    public final DeviceItem entry;
    public final ConnectableDevice device;

    public DeviceFoundRunnable(SearchActivity activity, DeviceItem item, ConnectableDevice connectableDevice) {
        this.activity = activity;
        this.entry = item;
        this.device = connectableDevice;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The duplicate test relies on DeviceItem equality through the list's contains.
        if (this.activity.devices.contains(this.entry)) {
            return;
        }
        // Plain DLNA renderers (other than Samsung) are listed later
        if (this.activity.isDlnaDevice(this.device) && !this.activity.isSamsungDevice(this.device)) {
            // With the 2000 ms wait in onDeviceAdded, such devices are listed about 8000 ms after
            // discovery.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedAddRunnable(this), 6000L);
        } else {
            this.activity.runOnUiThread(new AddDeviceRunnable(this));
        }
    }
}
