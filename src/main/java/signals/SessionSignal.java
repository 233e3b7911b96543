/*
 * A sink command that carries an ad session; kind goes to the base, and toString appends the
 * session.
 */
package signals;

import app.ads.SinkCommand;

public final class SessionSignal extends SinkCommand {
    public final client.AdSession session;

    public SessionSignal(client.AdSession session, int kind) {
        super(kind);
        this.session = session;
    }

    @Override
    public String toString() {
        return super.toString() + " " + session;
    }
}
