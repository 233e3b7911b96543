/*
 * Finishes platform setup once the platform reports a connection. It creates the platform with a
 * registrar handler and a status handler, starts it, and runs the initial registrar search. It
 * then marks the controller connected and wakes the threads blocked in
 * WhisperPlayController.getHandler.
 */
package app.player;

import android.util.Log;

import app.platform.ServiceHandler;

import app.support.ClientSupport;

public final class ConnectedTask implements Runnable {
    @Override
    public final void run() {
        try {
            Log.i("WPControllerAdapter", "WhisperLinkPlatform connected");
            // The RegistrarListener constructor stores appId as the service name that later
            // registrar events are matched against.
            WhisperPlayController.platform = ClientSupport.createPlatform(new ServiceHandler[]{new RegistrarListener(WhisperPlayController.appId), new StatusHandler()});
            Log.i("WPControllerAdapter", "WhisperLinkPlatform connected - start callback handler");
            WhisperPlayController.platform.start();
            Log.i("WPControllerAdapter", "WhisperLinkPlatform connected - init registrarListener");
            // Runs before connected is set, so getHandler callers keep waiting until the initial
            // search and device reports are done.
            WhisperPlayController.initRegistrar();
            // An exception in any earlier step skips this block, and connected stays false.
            synchronized (WhisperPlayController.handlerLock) {
                Log.i("WPControllerAdapter", "WhisperLinkPlatform connected - synchronized enter");
                WhisperPlayController.connected = true;
                WhisperPlayController.handlerLock.notifyAll();
                Log.i("WPControllerAdapter", "WhisperLinkPlatform connected - synchronized exit");
            }
        } catch (Exception e) {
            Log.e("WPControllerAdapter", "Exception: ", e);
        }
    }

}
