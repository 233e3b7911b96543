/*
 * A Runnable that carries a kind selector and two untyped objects and, when run, branches on the
 * kind. Kind 0 merges a device status into a cast connection's cached state and fires listener
 * callbacks. Kind 1 connects a helper's service and attaches an event to it. Kind 2 fetches a
 * measurement session and posts a ResultCallback. Any other kind resets data on a connected
 * service. Target and payload are cast for each kind, so the creator must pair each kind with
 * matching object types or run throws ClassCastException.
 */
package app.cast.media;

import app.util.AppService;
import app.util.ConnectionHelper;
import app.util.Diagnostics;
import app.util.Measurement;
import app.util.ServiceEvent;
import checks.ServiceUtil;
import app.ads.ResultCallback;
import callbacks.Completer;
import castutil.DeviceStatus;
import castutil.LanguageTag;
import castutil.Logger;

import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.Objects;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * The first argument becomes target and the second becomes payload, which is the opposite
     * order from the two-argument constructor below.
     */
    public DispatchTask(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Applies a device status update to the controller and notifies its listener
                ControllerListener holder = (ControllerListener) this.payload;
                DeviceStatus onStatusReceived = (DeviceStatus) target;
                CastConnection castController = holder.connection;
                // If the holder has no connection, this throws NullPointerException before any
                // cached state is changed.
                Objects.requireNonNull(castController);
                ApplicationMetadata applicationMetadata = onStatusReceived.metadata;
                // The cached metadata is replaced and reported only when LanguageTag.equal finds
                // the new and old values different.
                if (!LanguageTag.equal(applicationMetadata, castController.metadata)) {
                    castController.metadata = applicationMetadata;
                    castController.listener.onApplicationMetadataChanged(applicationMetadata);
                }
                double volume = onStatusReceived.volume;
                boolean volumeChanged = false;
                // A NaN volume is ignored, and tiny differences are treated as no change: 0.5
                // against 0.50000005 differs by 5e-8, which is below 1e-7, so volumeChanged stays
                // false.
                if (!Double.isNaN(volume) && Math.abs(volume - castController.volume) > 1.0E-7d) {
                    castController.volume = volume;
                    volumeChanged = true;
                }
                boolean muted = onStatusReceived.muted;
                if (muted != castController.muted) {
                    castController.muted = muted;
                    volumeChanged = true;
                }
                Logger logger2 = CastConnection.LOGGER;
                logger2.log("hasVolumeChanged=%b, mFirstDeviceStatusUpdate=%b", Boolean.valueOf(volumeChanged), Boolean.valueOf(castController.firstStatus));
                // On the first status update the listener hears about volume even when nothing
                // changed, so the initial state is pushed once.
                if (castController.listener != null && (volumeChanged || castController.firstStatus)) {
                    castController.listener.onVolumeChanged();
                }
                double gain = onStatusReceived.gain;
                boolean activeInputChanged = false;
                int activeInput = onStatusReceived.activeInput;
                if (activeInput != castController.activeInput) {
                    castController.activeInput = activeInput;
                    activeInputChanged = true;
                }
                logger2.log("hasActiveInputChanged=%b, mFirstDeviceStatusUpdate=%b", Boolean.valueOf(activeInputChanged), Boolean.valueOf(castController.firstStatus));
                if (castController.listener != null && (activeInputChanged || castController.firstStatus)) {
                    castController.listener.onActiveInputStateChanged(castController.activeInput);
                }
                boolean standbyChanged = false;
                int standby = onStatusReceived.standby;
                if (standby != castController.standby) {
                    castController.standby = standby;
                    standbyChanged = true;
                }
                logger2.log("hasStandbyStateChanged=%b, mFirstDeviceStatusUpdate=%b", Boolean.valueOf(standbyChanged), Boolean.valueOf(castController.firstStatus));
                if (castController.listener != null && (standbyChanged || castController.firstStatus)) {
                    castController.listener.onStandbyStateChanged(castController.standby);
                }
                // The extra value is kept in step with the device, but no listener callback
                // reports the change.
                if (!LanguageTag.equal(castController.extra, onStatusReceived.extra)) {
                    castController.extra = onStatusReceived.extra;
                }
                // This is cleared only after all three checks, so the forced first-update
                // notification reaches the volume, active-input and standby callbacks; clearing it
                // earlier would suppress the later two.
                castController.firstStatus = false;
                return;
            case 1:
                ((ConnectionHelper) target).service.connect();
                ((ConnectionHelper) target).service.attach((ServiceEvent) this.payload);
                return;
            case 2:
                Measurement measurement = ((AppMeasurementDynamiteService) target).v.z();
                Completer completer = (Completer) this.payload;
                measurement.lock();
                measurement.unlock();
                ServiceEvent session = measurement.getSession(false);
                // The completer is not resolved here; it is handed to the posted ResultCallback
                // together with the measurement and the session.
                measurement.post(new ResultCallback(measurement, session, completer));
                return;
            // Every kind other than 0, 1 and 2 lands here. Without a connection, only an error is
            // logged and even the local reset is skipped.
            default:
                Measurement measurementService = (Measurement) target;
                AppService connection = measurementService.connection;
                if (connection == null) {
                    ((Diagnostics) measurementService.host).getLogger().error.log("Failed to reset data on the service: not connected to service");
                } else {
                    try {
                        // ServiceUtil.reset runs on the event before it is sent to the remote
                        // service.
                        ServiceUtil.reset((ServiceEvent) this.payload);
                        connection.resetData((ServiceEvent) this.payload);
                    } catch (RemoteException e) {
                        ((Diagnostics) ((Measurement) target).host).getLogger().error.logWithCause("Failed to reset data on the service: remote exception", e);
                    }
                    ((Measurement) target).reset();
                }
                return;
        }
    }

    /**
     * This always produces a kind-0 task: the status goes to target and the holder to payload,
     * matching the casts in case 0.
     */
    public DispatchTask(ControllerListener holder, DeviceStatus status) {
        this.kind = 0;
        this.payload = holder;
        this.target = status;
    }
}
