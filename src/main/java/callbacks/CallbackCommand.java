/*
 * Passes its kind straight to the SinkCommand constructor and adds no members.
 */
package callbacks;

import app.ads.SinkCommand;

public final class CallbackCommand extends SinkCommand {

    public CallbackCommand(int kind) {
        super(kind);
    }
}
