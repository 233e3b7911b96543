package streaming;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * "stream.mjpeg": a multipart/x-mixed-replace stream that sends each new frame as a JPEG part.
 * isActive is true while at least one client is streaming.
 */
public final class MjpegStreamHandler implements MjpegServer.Handler {
    private static final String BOUNDARY = "frame";
    public volatile boolean isActive;
    private byte[] frame;
    private int clients;

    /**
     * Encodes the frame at once, so the caller may recycle the bitmap as soon as this returns.
     */
    public void setCurrentFrame(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        synchronized (this) {
            frame = out.toByteArray();
            notifyAll();
        }
    }

    @Override
    public void handle(OutputStream out) throws IOException {
        synchronized (this) {
            clients++;
            isActive = true;
        }
        try {
            out.write(("HTTP/1.0 200 OK\r\nContent-Type: multipart/x-mixed-replace; boundary=" + BOUNDARY
                    + "\r\nCache-Control: no-cache\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            byte[] sent = null;
            while (true) {
                byte[] jpeg;
                synchronized (this) {
                    while (frame == sent) {
                        wait();
                    }
                    jpeg = frame;
                }
                out.write(("--" + BOUNDARY + "\r\nContent-Type: image/jpeg\r\nContent-Length: " + jpeg.length
                        + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.write(jpeg);
                out.write("\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                sent = jpeg;
            }
        } catch (InterruptedException stopped) {
            // The server is shutting down.
        } finally {
            synchronized (this) {
                isActive = --clients > 0;
            }
        }
    }
}
