// Stand-in for Firebase measurement's task that answers a metadata request (measurement is not
// served): the receiver gets the session's app metadata.
package app.ads;

import app.util.Measurement;
import app.util.ServiceEvent;
import callbacks.Completer;

public final class ResultCallback implements Runnable {
    final Measurement measurement;
    final ServiceEvent event;
    final Completer completer;

    public ResultCallback(Measurement measurement, ServiceEvent event, Completer completer) {
        this.measurement = measurement;
        this.event = event;
        this.completer = completer;
    }

    @Override
    public void run() {
        completer.complete(event);
    }
}
