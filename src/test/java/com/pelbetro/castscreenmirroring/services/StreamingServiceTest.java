/*
 * Tests StreamingService's capture path under Robolectric with native graphics and the
 * OneFrameImageReader shadow. Each test starts the service with a consent intent carrying a
 * FakeProjection binder. It then draws solid green frames into the service's image reader surface,
 * as the screen would, and checks what comes out. The checks cover the MirroringActivity consent
 * flow, the rotation listener's lifetime, JPEG frames served on port 8085 and shown on a connected
 * TV, and the MJPEG stream on port 8080 with no TV set. The @After hook destroys the started
 * service and clears the shared DeviceManager device, so neither carries into the next test.
 */
package com.pelbetro.castscreenmirroring.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.Surface;

import app.tvremote.DeviceManager;

import host.FakeProjection;
import host.OneFrameImageReader;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;
import com.pelbetro.castscreenmirroring.activities.MirroringActivity;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;

import standin.TvLog;

/**
 * Robolectric is the host here: the screen capture consent carries the host's projection
 * (host.FakeProjection), and the test draws the frames that the phone's screen would show into the
 * capture surface.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = OneFrameImageReader.class)
public class StreamingServiceTest {

    /**
     * Set only by start(); the test that builds its own controller destroys it itself.
     */
    private ServiceController<StreamingService> service;

    @After
    public void stop() {
        if (service != null) {
            service.destroy();
        }
        // DeviceManager is a singleton, so a TV set by one test would otherwise stay set for later
        // tests that expect none.
        DeviceManager.getInstance().device = null;
    }

    /**
     * Builds the result data the system consent screen returns: the projection binder under
     * EXTRA_MEDIA_PROJECTION, from which MediaProjectionManager builds the projection.
     */
    private static Intent consent() {
        Bundle projection = new Bundle();
        projection.putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, new FakeProjection());
        return new Intent().putExtras(projection);
    }

    private StreamingService start(Intent intent) {
        // create() followed by one onStartCommand with flags 0 and start id 1, as for a single
        // startService call.
        service = Robolectric.buildService(StreamingService.class, intent).create().startCommand(0, 1);
        return service.get();
    }

    private static void drawGreenFrame(StreamingService streaming) {
        // Draws through the reader's own surface, the one a virtual display renders into, so the
        // service receives the frame as a captured screen image.
        Surface surface = streaming.imageReader.getSurface();
        Canvas canvas = surface.lockHardwareCanvas();
        canvas.drawColor(Color.GREEN);
        surface.unlockCanvasAndPost(canvas);
    }

    private static void assertGreenJpeg(byte[] jpeg) {
        Bitmap frame = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The decoded height must equal StreamingService.screenHeight. Only the center pixel is
        // checked, and loosely, because JPEG compression shifts colors slightly.
        assertEquals(StreamingService.screenHeight, frame.getHeight());
        int pixel = frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2);
        assertTrue(Integer.toHexString(pixel), Color.green(pixel) > 200 && Color.red(pixel) < 50 && Color.blue(pixel) < 50);
    }

    @Test
    public void theMirroringScreenStartsTheCaptureWithTheConsent() {
        ActivityController<MirroringActivity> controller = Robolectric.buildActivity(MirroringActivity.class).setup();
        MirroringActivity screen = controller.get();
        screen.startStopButton.performClick();
        ShadowActivity shadow = shadowOf(screen);
        // Tapping start must ask for the capture consent through startActivityForResult; the test
        // answers it with RESULT_OK and the fake projection, as the system dialog would.
        ShadowActivity.IntentForResult ask = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(ask.intent, Activity.RESULT_OK, consent());
        Intent started = shadow.getNextStartedService();
        assertEquals(StreamingService.class.getName(), started.getComponent().getClassName());
        // The activity passes the consent's result code on to the service under the RESULT_CODE
        // extra.
        assertEquals(Activity.RESULT_OK, started.getIntExtra("RESULT_CODE", 0));

        // The forwarded intent is run as the service itself, so a non-null virtualDisplay proves
        // the consent data was enough to start capturing.
        assertTrue(start(started).virtualDisplay != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("Stop", screen.startStopButton.getText().toString());
    }

    @Test
    public void theRotationListenerStopsWithTheService() {
        ServiceController<StreamingService> controller = Robolectric.buildService(StreamingService.class);
        SensorManager sensors = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer has to exist before create(), since the listener must already be
        // registered right after it; exactly one listener is expected.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        controller.create();
        assertEquals(1, shadowOf(sensors).getListeners().size());
        controller.destroy();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void imageCastServesEachFrameToTheTv() throws Exception {
        ConnectableDevice tv = new ConnectableDevice("lg", "LG", "LG Electronics", "OLED", "127.0.0.1",
                Collections.singletonList(new DeviceService("LG", "webOS TV", null)), DeviceService.PairingType.NONE, null);
        tv.connect();
        shadowOf(Looper.getMainLooper()).idle();
        DeviceManager.getInstance().device = tv;
        StreamingService streaming = start(new Intent().putExtra("RESULT_CODE", Activity.RESULT_OK).putExtra("DATA", consent()));
        // Frames are addressed by the service's sessionId and a counter, so the first frame is
        // sessionId_1.jpg.
        String frameAddress = "http://127.0.0.1:8085/" + streaming.sessionId + "_1.jpg";
        // Before any frame is drawn, that address must give 404.
        assertEquals(404, ((HttpURLConnection) new URL(frameAddress).openConnection()).getResponseCode());

        drawGreenFrame(streaming);
        HttpURLConnection get = null;
        // Polls every 50 ms, up to 400 tries (about 20 s), until the first frame is encoded and
        // served with 200.
        for (int i = 0; i < 400 && (get == null || get.getResponseCode() != 200); i++) {
            Thread.sleep(50);
            get = (HttpURLConnection) new URL(frameAddress).openConnection();
        }
        assertEquals("image/jpeg", get.getContentType());
        try (InputStream in = get.getInputStream()) {
            assertGreenJpeg(in.readAllBytes());
        }

        // 4.5 s of looper time lets the service tell the TV to display a frame. The last TvLog
        // line must name an image of this session on port 8085, with any frame number.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        String shown = TvLog.lines().get(TvLog.lines().size() - 1);
        assertTrue(shown, shown.matches("\\[LG\\] webOS TV MediaPlayer.displayImage http://.*:8085/" + streaming.sessionId + "_\\d+\\.jpg .*"));
    }

    @Test
    public void withoutATvTheMjpegStreamCarriesTheFrames() throws Exception {
        // No TV is set here, so the frames must reach the viewer page and the MJPEG stream on port
        // 8080 instead.
        StreamingService streaming = start(new Intent().putExtra("RESULT_CODE", Activity.RESULT_OK).putExtra("DATA", consent()));
        HttpURLConnection page = (HttpURLConnection) new URL("http://127.0.0.1:8080/viewStream").openConnection();
        try (InputStream in = page.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<img src=\"stream.mjpeg\""));
        }

        // Frames that come while nobody watches are dropped, and they don't stop the later ones.
        for (int i = 0; i < 3; i++) {
            drawGreenFrame(streaming);
            Thread.sleep(200);
        }
        // A raw socket is used because the response never ends: it is a multipart stream read part
        // by part.
        try (Socket client = new Socket("127.0.0.1", 8080)) {
            // The 30 s read timeout turns a stalled stream into a failure instead of a hang.
            client.setSoTimeout(30000);
            client.getOutputStream().write("GET /stream.mjpeg HTTP/1.1\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            DataInputStream in = new DataInputStream(client.getInputStream());
            // The server must answer with HTTP/1.0 even to a 1.1 request.
            assertEquals("HTTP/1.0 200 OK", line(in));
            assertEquals("Content-Type: multipart/x-mixed-replace; boundary=frame", line(in));
            // Waits until the stream is marked active, so the frame drawn next goes to this client
            // and is not dropped like the earlier ones.
            while (!streaming.mjpegStream.isActive) {
                Thread.sleep(10);
            }
            drawGreenFrame(streaming);
            int length = 0;
            // Reads part headers until a blank line that follows a Content-Length. Blank lines and
            // the boundary line before that header are passed over, because the loop stops on an
            // empty line only once a length has been seen.
            for (String header = line(in); !header.isEmpty() || length == 0; header = line(in)) {
                if (header.startsWith("Content-Length: ")) {
                    // 16 is the length of "Content-Length: ", so the rest of the line is the byte
                    // count.
                    length = Integer.parseInt(header.substring(16));
                }
            }
            byte[] jpeg = new byte[length];
            in.readFully(jpeg);
            assertGreenJpeg(jpeg);
        }
    }

    /**
     * Reads one line byte by byte up to '\n' and drops every '\r', so CRLF and LF endings give the
     * same text.
     */
    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.US_ASCII);
    }
}
