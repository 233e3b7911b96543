/*
 * Pairs a SinkCommand kind with an ad session; its string form appends the session to the parent's
 * text.
 */
package alerts;

import app.ads.SinkCommand;

public final class SessionNotice extends SinkCommand {
    public final client.AdSession session;

    public SessionNotice(client.AdSession session, int kind) {
        super(kind);
        this.session = session;
    }

    @Override
    public String toString() {
        return super.toString() + " " + session;
    }
}
