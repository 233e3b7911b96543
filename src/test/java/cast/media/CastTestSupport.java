/*
 * Helpers for the cast tests. await pumps the Robolectric main looper until a condition holds,
 * result turns a PendingResult into its value by capturing the callback and waiting for it, and
 * device builds a CastDevice aimed at a local MediaReceiver's host and port.
 */
package cast.media;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import receiver.MediaReceiver;

/** Runs the main looper while the receiver on this machine answers. */
public final class CastTestSupport {
    /**
     * Polls at most 400 times with 5 ms sleeps, roughly two seconds, and then idles once more so
     * work posted after the last check still runs. It returns without failing if the condition
     * never holds.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <R extends Result> R result(PendingResult<R> pending) throws InterruptedException {
        AtomicReference<R> result = new AtomicReference<>();
        pending.setResultCallback(result::set);
        await(() -> result.get() != null);
        return result.get();
    }

    public static CastDevice device(MediaReceiver receiver) {
        return new CastDevice("tv-1", receiver.getHost(), "Living room TV", "Receiver", "1.0", receiver.getPort(), null,
                0, 0, null, null, 0, null, null, null);
    }
}
