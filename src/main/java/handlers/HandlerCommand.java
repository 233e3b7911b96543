/*
 * A SinkCommand that adds nothing; its kind goes straight to SinkCommand.
 */
package handlers;

import app.ads.SinkCommand;

public final class HandlerCommand extends SinkCommand {

    public HandlerCommand(int kind) {
        super(kind);
    }
}
