package app.support;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the WhisperLink platform host (not served): runs posted tasks one after another on a background thread.
 */
public final class Dispatcher {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void post(String tag, Runnable task) {
        Log.d("Dispatcher", "post " + tag);
        executor.execute(task);
    }
}
