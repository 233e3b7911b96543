/*
 * No-op task that removeStatusListener completes at once when the last listener goes but no status
 * callback is available.
 */
package app.player;

public final class RemoveSkipRunnable implements Runnable {

    @Override
    public final void run() {
    }
}
