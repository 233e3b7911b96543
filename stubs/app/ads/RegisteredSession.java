package app.ads;

import android.util.Log;

/**
 * Stand-in for an ad session of the measurement SDK bundled in the ads SDK (its script side is not
 * here): the session's delegate logs each device volume it is told.
 */
public final class RegisteredSession {
    public final Delegate delegate = new Delegate();

    public static final class Delegate {

        public void onVolumeChanged(float volume) {
            Log.d("RegisteredSession", "volume " + volume);
        }
    }
}
