/*
 * A SinkCommand that adds nothing; its kind goes straight to SinkCommand.
 */
package errors;

import app.ads.SinkCommand;

public final class ErrorCommand extends SinkCommand {

    public ErrorCommand(int kind) {
        super(kind);
    }
}
