/*
 * A sink command that carries an event record with its ack token and timestamp, passing kind to
 * the base and printing all three after the base text.
 */
package requests;

import app.ads.SinkCommand;

public final class RequestCommand extends SinkCommand {
    public final app.ads.EventRecord eventRecord;
    public final String ackToken;
    public final String timestamp;

    public RequestCommand(app.ads.EventRecord eventRecord, String ackToken, String timestamp, int kind) {
        super(kind);
        this.eventRecord = eventRecord;
        this.ackToken = ackToken;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return super.toString() + " " + eventRecord + ", " + ackToken + ", " + timestamp;
    }
}
