/*
 * Passes its kind straight to the SinkCommand constructor and adds no members.
 */
package client;

import app.ads.SinkCommand;

public final class ClientCommand extends SinkCommand {

    public ClientCommand(int kind) {
        super(kind);
    }
}
