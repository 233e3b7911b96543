package messaging;

import android.content.Intent;
import android.os.PowerManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The wake locks held while messaging intents are handled, by intent.
 */
public final class WakeLockHelper {
    public static final Map<Intent, PowerManager.WakeLock> held = new WeakHashMap<>();

    private WakeLockHelper() {
    }

    /** Releases the wake lock held for this intent; an intent that holds none changes nothing. */
    public static void releaseWakeLock(Intent intent) {
        PowerManager.WakeLock wakeLock;
        synchronized (BroadcastProcessor.lock) {
            wakeLock = held.remove(intent);
        }
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
