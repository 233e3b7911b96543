package h9;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for an internal piece of the Google Mobile Ads SDK (not served): the signal generator: G the reporter, X whether the WebView is ready, Y the attempt count; G6() tries again.
 */
public class k {
    public Object G;
    public final AtomicBoolean X = new AtomicBoolean();
    public final AtomicInteger Y = new AtomicInteger();

    public void G6() {
    }
}
