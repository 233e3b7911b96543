package host;

import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowNativeImageReader;

/**
 * Robolectric's native image reader blocks when asked for an image while none is queued, which
 * acquireLatestImage always does once; the host draws one frame at a time, so the next one is it.
 * The readers whose surface was handed out (to a virtual display) are kept, so that the host can
 * render the screen into them.
 */
@Implements(value = ImageReader.class, minSdk = 28, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class OneFrameImageReader extends ShadowNativeImageReader {
    static final Set<ImageReader> handedOut = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    @RealObject
    ImageReader reader;

    @Implementation
    protected Image acquireLatestImage() {
        return reader.acquireNextImage();
    }

    @Implementation
    @Override
    protected Surface getSurface() {
        handedOut.add(reader);
        return super.getSurface();
    }
}
