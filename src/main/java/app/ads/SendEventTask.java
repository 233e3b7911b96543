/*
 * Runnable that logs a named event. When it runs, it reaches the event collector through the
 * owner's listener and player, stamps the event with the collector's current time and sends it.
 */
package app.ads;

public final class SendEventTask implements Runnable {
  public final EventRelay owner;
  public final String eventName;
  public final long startTime;
  public final long duration;

  public SendEventTask(EventRelay owner, String eventName, long startTime, long duration) {
    this.owner = owner;
    this.eventName = eventName;
    this.startTime = startTime;
    this.duration = duration;
  }

  @Override
  public final void run() {
    EventRelay owner = this.owner;
    String eventName = this.eventName;
    // Both casts assume the owner's listener is a PlaybackListener and its player's collector is
    // an EventCollector; any other type throws ClassCastException.
    EventCollector clearcut = (EventCollector) ((PlaybackListener) owner.listener).player.collector;
    EventStamp clearcutEvent = clearcut.currentEventTime();
    events.NamedEvent builder = new events.NamedEvent(clearcutEvent, eventName);
    // The same time stamp is used both inside the event and as the send time, and code 1008 is
    // passed as given.
    clearcut.sendEvent(clearcutEvent, 1008, builder);
  }
}
