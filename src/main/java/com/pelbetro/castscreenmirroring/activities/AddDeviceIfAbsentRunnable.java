/*
 * Last step of the delayed listing path: on the UI thread it adds the found entry to the
 * activity's devices list unless an equal entry is already there, then updates the adapter and the
 * search views.
 */
package com.pelbetro.castscreenmirroring.activities;

public final class AddDeviceIfAbsentRunnable implements Runnable {
    public final DelayedAddRunnable delayedAdd;

    public AddDeviceIfAbsentRunnable(DelayedAddRunnable delayedAddRunnable) {
        this.delayedAdd = delayedAddRunnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DelayedAddRunnable delayedAddRunnable = this.delayedAdd;
        DeviceFoundRunnable deviceFoundRunnable = delayedAddRunnable.deviceFound;
        // Checked again because the entry may have been listed during the 6000 ms wait since
        // DeviceFoundRunnable's own check.
        if (deviceFoundRunnable.activity.devices.contains(deviceFoundRunnable.entry)) {
            return;
        }
        DeviceFoundRunnable deviceFoundRunnable2 = delayedAddRunnable.deviceFound;
        deviceFoundRunnable2.activity.devices.add(deviceFoundRunnable2.entry);
        delayedAddRunnable.deviceFound.activity.adapter.notifyDataSetChanged();
        delayedAddRunnable.deviceFound.activity.refreshDeviceViews();
    }
}
