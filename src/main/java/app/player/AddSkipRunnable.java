/*
 * No-op task that completes the result at once when addStatusListener skips registration.
 */
package app.player;

public final class AddSkipRunnable implements Runnable {

    @Override
    public final void run() {
    }
}
