/*
 * A SinkCommand that adds nothing; its kind goes straight to SinkCommand.
 */
package overlay;

import app.ads.SinkCommand;

public final class OverlayCommand extends SinkCommand {

    public OverlayCommand(int kind) {
        super(kind);
    }
}
