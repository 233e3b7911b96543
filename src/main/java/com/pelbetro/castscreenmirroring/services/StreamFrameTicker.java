/*
 * Starts a timer that ticks every 200 ms, on the thread that runs it. On each tick it advances the
 * streaming service's frame counter and tells the shared device manager to show that frame's JPEG,
 * served on port 8085 of the service's address.
 */
package com.pelbetro.castscreenmirroring.services;

import android.os.CountDownTimer;

import app.tvremote.DeviceManager;

public final class StreamFrameTicker implements Runnable {
    public final StreamingService streamService;

    public StreamFrameTicker(StreamingService streamingService) {
        this.streamService = streamingService;
    }

    @Override
    public final void run() {
        // With a Long.MAX_VALUE duration the timer in effect never finishes; it is kept in the
        // service's frameTimer so the service can cancel it.
        this.streamService.frameTimer = new CountDownTimer(Long.MAX_VALUE, 200L) {
            @Override
            public final void onTick(long j) {
                final DeviceManager deviceManager;
                StreamingService streamingService = StreamFrameTicker.this.streamService;
                // The counter is raised before the URL is built: with session "abcdef" and counter
                // 41, the tick shows .../abcdef_42.jpg.
                streamingService.frameCounter++;
                deviceManager = DeviceManager.getInstance();
                StringBuilder m = new StringBuilder("http://");
                m.append(StreamFrameTicker.this.streamService.ipAddress);
                m.append(":8085/");
                m.append(StreamFrameTicker.this.streamService.sessionId);
                m.append("_");
                m.append(StreamFrameTicker.this.streamService.frameCounter);
                m.append(".jpg");
                deviceManager.showImage(m.toString());
            }

            @Override
            public final void onFinish() {
                this.start();
            }
        };
        this.streamService.frameTimer.start();
    }
}
