/*
 * A sink command that also carries an ad session, which its string form shows after the kind.
 */
package app.ads;

public final class SessionCommand extends SinkCommand {
    public final client.AdSession session;

    public SessionCommand(client.AdSession session, int kind) {
        super(kind);
        this.session = session;
    }

    @Override
    public String toString() {
        return super.toString() + " " + session;
    }
}
