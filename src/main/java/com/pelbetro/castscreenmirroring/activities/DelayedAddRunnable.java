/*
 * Fires after the 6000 ms delay set by DeviceFoundRunnable and hands the final, duplicate-checked
 * add to the UI thread through AddDeviceIfAbsentRunnable.
 */
package com.pelbetro.castscreenmirroring.activities;

public final class DelayedAddRunnable implements Runnable {
    public final DeviceFoundRunnable deviceFound;

    public DelayedAddRunnable(DeviceFoundRunnable deviceFoundRunnable) {
        this.deviceFound = deviceFoundRunnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DeviceFoundRunnable deviceFoundRunnable = this.deviceFound;
        deviceFoundRunnable.activity.runOnUiThread(new AddDeviceIfAbsentRunnable(this));
    }
}
