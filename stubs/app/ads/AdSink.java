package app.ads;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the ads SDK's internal ad-event listeners (the host's side, not on a registry):
 * each event or command that reaches a sink is logged under the sink's class name; nothing is
 * drawn or sent. callbackRef and sessionCallbackRef hold the sinks that get commands indirectly.
 */
public class AdSink {
    public final AtomicReference<AdSink> callbackRef = new AtomicReference<>();
    public final AtomicReference<AdSink> sessionCallbackRef = new AtomicReference<>();

    public void receive(Object event) {
        Log.d(getClass().getSimpleName(), String.valueOf(event));
    }
}
