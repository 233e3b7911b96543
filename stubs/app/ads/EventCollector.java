package app.ads;

import android.os.SystemClock;
import android.util.Log;

import events.NamedEvent;

/**
 * Stand-in for the analytics collector of the media player bundled in the ads SDK (the player is
 * not here): stamps events with the elapsed realtime and logs each event it is sent with its code.
 */
public class EventCollector {

    public EventStamp currentEventTime() {
        return new EventStamp(SystemClock.elapsedRealtime());
    }

    public void sendEvent(EventStamp time, int code, NamedEvent event) {
        Log.d("EventCollector", code + " " + event);
    }
}
