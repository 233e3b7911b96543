// Stand-in for Volley's cache dispatcher thread (Volley is not served): quit stops it.
package app.ads;

public class CacheWorker extends Thread {
    public volatile boolean quit;

    @Override
    public void run() {
        while (!quit && !isInterrupted()) {
            Thread.yield();
        }
    }
}
