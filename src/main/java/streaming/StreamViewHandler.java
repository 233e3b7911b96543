/*
 * Serves the viewStream page: a black full-screen HTML page whose img points at stream.mjpeg
 * relative to the page, so the browser pulls the stream from this same server.
 */
package streaming;

import android.content.Context;

import com.pelbetro.castscreenmirroring.R;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * "viewStream": a page for a TV's browser that shows stream.mjpeg over the whole screen.
 */
public final class StreamViewHandler implements MjpegServer.Handler {
    private final String title;

    public StreamViewHandler(Context context) {
        // Read once at construction and reused for every request.
        title = context.getString(R.string.app_name);
    }

    @Override
    public void handle(OutputStream out) throws IOException {
        byte[] page = ("<!DOCTYPE html><html><head><title>" + title + "</title></head>"
                + "<body style=\"margin:0;background:#000\"><img src=\"stream.mjpeg\" "
                + "style=\"width:100vw;height:100vh;object-fit:contain\"></body></html>").getBytes(StandardCharsets.UTF_8);
        // Content-Length counts the UTF-8 bytes of the page, not its characters, so a non-ASCII
        // title still gives the right length.
        out.write(("HTTP/1.0 200 OK\r\nContent-Type: text/html; charset=utf-8\r\nContent-Length: " + page.length
                + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(page);
    }
}
