/*
 * Listener contract that adds a single onReady callback to BaseListener.
 */
package app.ads;

public interface ReadyListener extends BaseListener {

  public void onReady();
}
