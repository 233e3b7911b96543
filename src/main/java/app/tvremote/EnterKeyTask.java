/*
 * Sends one enter key press through the shared TvRemote when the timer fires.
 */
package app.tvremote;

import java.util.TimerTask;

public final class EnterKeyTask extends TimerTask {
    @Override
    public final void run() {
        TvRemote.getInstance().sendKey("KEY_ENTER");
    }
}
