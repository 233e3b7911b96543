package mirroring;

import com.pelbetro.castscreenmirroring.services.StreamingService;

import app.tvremote.DeviceManager;

/**
 * Posted by StreamingService half a second after the image server starts: opens the first frame's
 * address on the TV. StreamFrameTicker then shows each next frame.
 */
public final class StreamStartTask implements Runnable {
    public final StreamingService service;

    public StreamStartTask(StreamingService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        DeviceManager.getInstance().launchBrowser("http://" + service.ipAddress + ":8085/" + service.sessionId + "_"
                + service.frameCounter + ".jpg");
    }
}
