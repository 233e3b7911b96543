/*
 * Receives status updates that the player service pushes for devices registered through
 * addStatusListener, and passes each update to that adapter's listeners. dispatchStatus finds the
 * adapter in WhisperPlayController.devicesById, so updates for unknown or removed devices are
 * dropped.
 */
package app.player;

import app.playerservice.PlayerStatus;

import android.util.Log;

import app.platform.ServiceCallbackBase;

import org.apache.thrift.TProcessor;

import app.media.model.StatusListener;

import app.status.StatusProcessor;

import java.util.Iterator;

public final class StatusHandler extends ServiceCallbackBase
{
    @Override
    public final Object getService() {
        return this;
    }

    @Override
    public final TProcessor createProcessor() {
        return new StatusProcessor(this, 1);
    }

    public final void dispatchStatus(String deviceId, PlayerStatus status, long clock) {
        MediaDeviceAdapter device = (MediaDeviceAdapter) WhisperPlayController.devicesById.get(deviceId);

        if(device!=null) {
            // The listeners list is copy-on-write, so this walks a snapshot that concurrent
            // additions and removals do not disturb.
            Iterator listenerIter = device.listeners.iterator();

            while (listenerIter.hasNext()) {
                StatusListener listener = (StatusListener) listenerIter.next();
                try {
                    // The status is converted again for each listener; an exception from one
                    // listener is logged and the remaining listeners still get the update.
                    listener.onStatusChange(device.convertStatus(status),clock);
                } catch (Exception e) {
                    Log.e("PlayerDeviceImpl", "Error calling status listener", e);
                }
            }
        }
    }
}
