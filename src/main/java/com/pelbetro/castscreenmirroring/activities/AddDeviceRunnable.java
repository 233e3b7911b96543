/*
 * Adds the found entry to the activity's devices list at once, then updates the adapter and the
 * search title and progress views.
 */
package com.pelbetro.castscreenmirroring.activities;

public final class AddDeviceRunnable implements Runnable {
    public final DeviceFoundRunnable deviceFound;

    public AddDeviceRunnable(DeviceFoundRunnable deviceFoundRunnable) {
        this.deviceFound = deviceFoundRunnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DeviceFoundRunnable deviceFoundRunnable = this.deviceFound;
        // No duplicate check here: DeviceFoundRunnable, already on the main thread, checks just
        // before calling runOnUiThread, which then runs this at once.
        deviceFoundRunnable.activity.devices.add(deviceFoundRunnable.entry);
        this.deviceFound.activity.adapter.notifyDataSetChanged();
        this.deviceFound.activity.refreshDeviceViews();
    }
}
