/*
 * Passes its kind straight to the SinkCommand constructor and adds no members.
 */
package client;

import app.ads.SinkCommand;

public final class ClientNotice extends SinkCommand {

    public ClientNotice(int kind) {
        super(kind);
    }
}
