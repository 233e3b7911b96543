package app.platform;

import app.device.DeviceCallback;

/**
 * Stand-in for the WhisperLink platform host (not served): a started callback service, known to others by its DeviceCallback.
 */
public interface ServiceFacade {
    DeviceCallback getCallback();
}
