package threading;

import android.os.Handler;
import android.os.Looper;

public final class Threads {
    /**
     * Posts to the main thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
