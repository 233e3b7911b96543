/*
 * No-op task that removeStatusListener completes at once when other listeners remain.
 */
package app.player;

public final class RemoveBusyRunnable implements Runnable {

    @Override
    public final void run() {
    }
}
