/*
 * Mirrors the device screen as a foreground service. onCreate posts the ongoing notification,
 * starts a background capture thread and rebuilds the capture surface whenever the device turns a
 * quarter turn. onStartCommand turns the capture consent passed in the intent into a
 * MediaProjection whose virtual display draws into an ImageReader, then starts either an image
 * server (image-cast mode) or an MJPEG server. Each frame reaches onImageAvailable on the capture
 * thread, is copied into a bitmap and handed to the active server. onDestroy releases the reader,
 * display, projection and the server of the current mode.
 */
package com.pelbetro.castscreenmirroring.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.SensorManager;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import com.pelbetro.castscreenmirroring.R;
import com.pelbetro.castscreenmirroring.activities.MainActivity;

import androidx.core.app.NotificationCompat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.logging.Level;

import mirroring.StreamStartTask;

import network.NetworkUtils;

import app.tvremote.DeviceManager;

import streaming.ImageServer;
import streaming.MjpegServer;
import streaming.MjpegStreamHandler;
import streaming.StreamViewHandler;

public class StreamingService extends Service implements ImageReader.OnImageAvailableListener {
    /**
     * Capture size, shared statically and set only by updateScreenSize, scaled so the longer side
     * is about 1920 px.
     */
    public static int screenHeight;
    public static int screenWidth;
    public OrientationEventListener orientationListener;
    public ImageReader imageReader;
    public ImageServer httpServer;
    public MediaProjection mediaProjection;
    public MjpegStreamHandler mjpegStream;
    public MjpegServer mjpegServer;
    public VirtualDisplay virtualDisplay;

    /**
     * Six random lowercase letters naming this session's frames in image-cast mode; set in
     * onStartCommand before the frame ticker is posted.
     */
    public String sessionId;
    public CountDownTimer frameTimer;
    public String ipAddress;
    /**
     * Raised for each frame captured in image-cast mode and also by each 200 ms tick of
     * StreamFrameTicker, which puts it into the frame URL.
     */
    public int frameCounter = 0;

    public HandlerThread captureThread;
    /**
     * Bound to captureThread's looper, so image callbacks and the projection callback stay off the
     * main thread.
     */
    public Handler captureHandler;
    public int screenDensity;


    @Override
    public void onCreate() {
        super.onCreate();
        // The thread is started only after startForeground, and its looper must exist before
        // captureHandler can be made.
        captureThread = new HandlerThread("BitmapCapture", Process.THREAD_PRIORITY_BACKGROUND);

        // create notification
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // A channel's settings cannot be changed once it exists, so any channel with this
                // id is deleted and recreated; failures while listing or deleting are ignored.
                for (NotificationChannel nc : notificationManager.getNotificationChannels()) {
                    if (nc.getId().equals(notificationChannelId)) {
                        notificationManager.deleteNotificationChannel(notificationChannelId);
                    }
                }
            } catch (Exception ignore) {
            }
            // IMPORTANCE_NONE plus no light, vibration, badge or sound keeps the required
            // notification silent.
            NotificationChannel channel =
                    new NotificationChannel(notificationChannelId, "Screen Mirroring", NotificationManager.IMPORTANCE_NONE);
            channel.enableLights(false);
            channel.setVibrationPattern(new long[]{0});
            channel.enableVibration(false);
            channel.setShowBadge(false);
            channel.setSound(null, null);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), notificationChannelId);

        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // From Android 12 a PendingIntent must state its mutability, hence FLAG_MUTABLE there and
        // FLAG_UPDATE_CURRENT on older versions.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, notificationIntent,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setOngoing(true);
        builder.setContentText("Screen Mirroring is Active");
        builder.setContentTitle("UniMote");
        builder.setVibrate(null);
        builder.setSmallIcon(R.drawable.ic_cast2);

        // Minimum priority ranks the notification on versions without channels.
        builder.setPriority(Notification.PRIORITY_MIN);
        builder.setCategory("service");
        builder.setContentIntent(pendingIntent);

        // start foreground service in notification
        Notification notification = builder.build();
        // Runs the service in the foreground under notification id 100, which onDestroy removes
        // with stopForeground.
        startForeground(100, notification);
        captureThread.start();
        captureHandler = new Handler(captureThread.getLooper());
        orientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                // quarter turns of the device, 0..3
                int newRotation = (orientation + 45) / 90 % 4;
                // Only a change of quarter turn rebuilds capture. For example, 50 degrees gives
                // (50+45)/90 = 1, and 350 gives 395/90 = 4, which % 4 makes 0. An unknown
                // orientation of -1 gives 44/90 = 0.
                if (rotation != newRotation) {
                    rotation = newRotation;
                    // The static size is recomputed from the display before the new reader takes
                    // it.
                    updateScreenSize();
                    // The lock keeps the reader from closing while onImageAvailable reads a frame.
                    synchronized (StreamingService.this) {
                        try {
                            if (imageReader != null) {
                                // The listener is detached before close so no callback reaches the
                                // closed reader.
                                imageReader.setOnImageAvailableListener(null, null);
                                imageReader.close();
                                imageReader = null;
                            }
                            // Holds at most two images in RGBA_8888, the layout that
                            // onImageAvailable copies straight into an ARGB_8888 bitmap.
                            imageReader = ImageReader.newInstance(screenWidth, screenHeight, PixelFormat.RGBA_8888, 2);
                            imageReader.setOnImageAvailableListener(StreamingService.this, captureHandler);
                            // Before onStartCommand supplies a projection, only the reader is rebuilt.
                            // The projection's one virtual display is resized onto the new reader: a
                            // second display on the same projection is refused from Android 14.
                            if (mediaProjection != null && imageReader != null) {
                                virtualDisplay.resize(screenWidth, screenHeight, screenDensity);
                                virtualDisplay.setSurface(imageReader.getSurface());
                            }
                        } catch (Exception e) {
                            // The old reader is closed already, so capture cannot go on: the
                            // service stops.
                            e.printStackTrace();
                            stopSelf();
                        }
                    }
                }
            }
        };
        // Without an orientation sensor the listener stays off, rotation stays 0 and the capture
        // size is fixed at start.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }

        DeviceManager manager = DeviceManager.getInstance();
        // Tells the shared device manager that mirroring is on; onDestroy turns it off.
        manager.screenMirroring = true;

    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as after a sticky restart, starts no capture.
        if (intent != null) {

            boolean codeProvided = intent.hasExtra("RESULT_CODE");
            boolean dataProvided = intent.hasExtra("DATA");

            // Both the consent result code and its data intent are required; without either, the
            // service runs with no projection or server.
            if (codeProvided && dataProvided) {

                MediaProjectionManager mediaProjectionManager =
                        (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                int resultCode = intent.getIntExtra("RESULT_CODE", 0);
                Intent data = intent.getParcelableExtra("DATA");
                // The result code defaults to 0 if the extra is missing as an int.
                mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, data);
                // From Android 14 a projection takes a virtual display only once a callback is set.
                mediaProjection.registerCallback(new MediaProjection.Callback() {
                }, captureHandler);
                // The size is fixed before the reader and virtual display are built with it.
                updateScreenSize();
                imageReader = ImageReader.newInstance(screenWidth, screenHeight, PixelFormat.RGBA_8888, 2);
                imageReader.setOnImageAvailableListener(this, captureHandler);
                // The display renders into the reader's surface, and its callbacks run on the
                // capture handler.
                virtualDisplay =
                        mediaProjection.createVirtualDisplay(
                                "Screen Mirroring",
                                screenWidth, screenHeight,
                                screenDensity,
                                DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION,
                                imageReader.getSurface(),
                                null, captureHandler);


                // The mode decides which server fields are used; the other mode's fields are left
                // unset.
                if (DeviceManager.getInstance().isImageCastMode()) {
                    httpServer = null;
                    frameCounter = 0;
                } else {
                    mjpegStream = new MjpegStreamHandler();
                    mjpegServer = null;
                }

                try {
                    if (DeviceManager.getInstance().isImageCastMode()) {
                        // Each of the six letters is drawn from this 26-letter string by
                        // SecureRandom; indices 0, 10 and 25 give q, a and m.
                        String id = "qwertyuiopasdfghjklzxcvbnm";
                        SecureRandom r = new SecureRandom();
                        StringBuilder sb = new StringBuilder(6);
                        for (int i = 0; i < 6; i++) {
                            sb.append(id.charAt(r.nextInt(26)));
                        }
                        sessionId = sb.toString();
                        httpServer = new ImageServer();

                        httpServer.start();
                        // The address goes into every frame URL the ticker builds, so it is read
                        // before the ticker is posted.
                        ipAddress = NetworkUtils.getIpAddress();
                        // Both run on the main looper, the start task after 500 ms and the frame
                        // ticker after 4000 ms, by which time sessionId and ipAddress are set.
                        new Handler(Looper.getMainLooper()).postDelayed(new StreamStartTask(this), 500);
                        new Handler(Looper.getMainLooper()).postDelayed(new StreamFrameTicker(this), 4000);
                    } else {

                        // The MJPEG server dispatches by path name: stream.mjpeg goes to the
                        // capture stream handler and viewStream to a StreamViewHandler.
                        mjpegServer = new MjpegServer();
                        mjpegServer.handlers.put("stream.mjpeg", mjpegStream);
                        mjpegServer.handlers.put("viewStream", new StreamViewHandler(getApplicationContext()));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Without its server the service has nothing to serve.
                    stopSelf();
                }
            }

        }

        // 1 is START_STICKY: the system may restart the killed service, and then passes a null
        // intent.
        return 1;
    }


    public int rotation = 0;


    /**
     * Scales the display size so its longer side becomes 1920 px while keeping the aspect ratio. A
     * 1080x2400 screen gives factor 2400/1920 = 1.25 and an 864x1920 capture. A 720x1280 screen is
     * scaled up to 1080x1920.
     */
    public void updateScreenSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager window = (WindowManager) getSystemService(WINDOW_SERVICE);
        window.getDefaultDisplay().getMetrics(metrics);
        screenDensity = metrics.densityDpi;

        Point size = new Point();
        window.getDefaultDisplay().getSize(size);

        int screenWidth = size.x,
                screenHeight = size.y;
        // scale so that the longer side becomes 1920 px
        int referenceWidth =
                (screenWidth > screenHeight) ? screenWidth : screenHeight;
        int scaledReferenceWidth = 1920;
        float scaleFactor = referenceWidth / (float) scaledReferenceWidth;

        // The int casts truncate toward zero, so a fractional result loses up to one pixel.
        StreamingService.screenWidth = (int) (screenWidth / scaleFactor);
        StreamingService.screenHeight = (int) (screenHeight / scaleFactor);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * An instance field, initialized before onCreate runs, where the channel is built with this
     * id.
     */
    public String notificationChannelId = "com.example.universalremote.services.StreamingServiceChannel";

    @Override
    public synchronized void onImageAvailable(ImageReader reader) {
        // Takes the newest frame and drops any older queued one.
        Image image = reader.acquireLatestImage();
        // The image-cast test comes first, so mjpegStream, left unset in that mode, is not read.
        // In MJPEG mode, frames are used only while the stream is active.
        if (image != null && (DeviceManager.getInstance().isImageCastMode() || mjpegStream.isActive)) {
            try {
                Image.Plane[] planes = image.getPlanes();
                ByteBuffer buffer = planes[0].getBuffer();
                int pixelStride = planes[0].getPixelStride();
                int rowStride = planes[0].getRowStride();

                // Calculate the corrected width and height
                int correctedWidth = rowStride / pixelStride;
                int correctedHeight = image.getHeight();

                // Create the bitmap with the corrected dimensions
                final Bitmap tempBitmap = Bitmap.createBitmap(correctedWidth, correctedHeight, Bitmap.Config.ARGB_8888);

                // Copy pixel data to the bitmap
                tempBitmap.copyPixelsFromBuffer(buffer);

                if (DeviceManager.getInstance().isImageCastMode()) {
                    // Encoded at once, so the image server keeps its own copy of the frame.
                    httpServer.setCurrentFrame(tempBitmap);
                    // Counts captured frames in image-cast mode.
                    frameCounter++;
                } else {
                    Bitmap finModified = tempBitmap.copy(Bitmap.Config.ARGB_8888, false);
                    mjpegStream.setCurrentFrame(finModified);
                    finModified.recycle();

                }



            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // Closed even on failure, since the reader holds at most two images.
                image.close();
            }
        } else if (image != null) {
            // A frame not taken is closed too, or the reader runs out of images.
            image.close();
        }
    }

    @Override
    public void onDestroy() {
        DeviceManager manager = DeviceManager.getInstance();
        manager.screenMirroring = false;
        // Stops orientation events so no reader rebuild starts during teardown.
        orientationListener.disable();
        // quitSafely lets callbacks already queued on the capture thread finish before the thread
        // ends.
        captureThread.quitSafely();
        // Capture and servers exist only once onStartCommand has built the virtual display;
        // without it, only the listener, thread and notification are released.
        if (virtualDisplay != null) {
            if (imageReader != null) {
                imageReader.close();
            }
            virtualDisplay.release();

            if (mediaProjection != null) {
                mediaProjection.stop();
                mediaProjection = null;
            }

            // The mode is read again here, and only that mode's server and timer are released.
            if (DeviceManager.getInstance().isImageCastMode()) {
                if (httpServer != null) {
                    // close the server socket and every open client connection
                    try {
                        httpServer.stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    httpServer = null;
                }
                // Cancels the frame ticker so it stops asking for new frame URLs.
                if (frameTimer != null) {
                    frameTimer.cancel();
                    frameTimer = null;
                }
            } else {
                if (mjpegServer != null) {
                    // The stream handler is unregistered first; then the accept thread is
                    // interrupted and its socket closed.
                    if (mjpegStream != null)
                        mjpegServer.handlers.remove("stream.mjpeg");

                    try {
                        mjpegServer.serverThread.interrupt();
                    } catch (Exception e) {
                        Log.e("Test", "failed to stop thread", e);
                    }
                    try {
                        mjpegServer.serverSocket.close();
                    } catch (IOException e) {
                        Log.e("Test", "failed to close socket", e);
                    }
                    // Each live handler thread is interrupted and joined while the list is locked,
                    // so onDestroy waits for every one of them.
                    synchronized (mjpegServer.handlerThreads) {
                        for (Thread thread : (LinkedList<Thread>) mjpegServer.handlerThreads) {
                            if (thread != null && thread.isAlive()) {
                                thread.interrupt();
                                try {
                                    thread.join();
                                } catch (InterruptedException e) {
                                    Log.e("Test", "failed to stop handler thread", e);
                                }
                            }
                        }
                    }
                    mjpegServer = null;
                }
            }
        }
        // Removes the foreground notification posted in onCreate.
        stopForeground(true);
        super.onDestroy();


    }


}
