package streaming;

import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import fi.iki.elonen.NanoHTTPD;

/**
 * The image cast server on port 8085: every request for a .jpg name gets the newest frame as a
 * JPEG. The names carry a session id and a frame number only so that the TV never shows a cached
 * frame.
 */
public final class ImageServer extends NanoHTTPD {
    private volatile byte[] frame;

    public ImageServer() {
        super(8085);
    }

    /**
     * Encodes the frame at once, so the caller may recycle the bitmap as soon as this returns.
     */
    public void setCurrentFrame(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        frame = out.toByteArray();
    }

    @Override
    public Response serve(IHTTPSession session) {
        byte[] jpeg = frame;
        if (jpeg == null || !session.getUri().endsWith(".jpg")) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "No frame");
        }
        return newFixedLengthResponse(Response.Status.OK, "image/jpeg", new ByteArrayInputStream(jpeg), jpeg.length);
    }
}
