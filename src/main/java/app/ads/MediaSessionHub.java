/*
 * Fans lifecycle, click, load, playback and event callbacks out to up to four optional sinks held
 * in public fields. Any of these fields may be null, and then that sink is simply skipped. Calls
 * reach a sink in one of three ways: a direct method call, a command object applied through
 * dispatchIfNotNull, or a command applied through References.applyIfPresent on one of the sink's
 * callback references. Each callback reaches its own fixed subset of sinks in a fixed order, so
 * attaching a sink only affects the callbacks that name it.
 */
package app.ads;

public final class MediaSessionHub implements lifecycle.LifecycleListener, clicks.ClickListener, LoadListener, client.ClientListener, ImpressionListener, OpenListener, CloseListener, overlay.OverlayListener, FailureListener, AdEventListener {
  public PrimarySink primarySink;
  public SecondarySink secondarySink;
  public MediaSink mediaSink;
  public OverlaySink overlaySink;
  /**
   * Constructed with this hub as its first argument during field initialization, so it exists
   * before any sink is assigned.
   */
  public final SinkBridge helper = new SinkBridge(this, null, 2);

  /**
   * Applies the action only when the target is non-null. This lets many callbacks below run as
   * no-ops before their sinks are attached.
   */
  public static void dispatchIfNotNull(Object object, SinkAction dispatcher) {
    if (object != null) {
      dispatcher.applyTo(object);
    }
  }

  @Override
  public final void onPlay() {
    // Each field is read once into a local, so the null check and the call use the same reference
    // even if the field is reassigned meanwhile.
    MediaSink mediaWidget = mediaSink;
    if (mediaWidget != null) {
      mediaWidget.onPlay();
    }
  }

  @Override
  public final void onSeek() {
    MediaSink mediaWidget = mediaSink;
    if (mediaWidget != null) {
      mediaWidget.onSeek();
    }
  }

  @Override
  public final void onError() {
    // Only the primary and overlay sinks learn of the error, each through its own command type.
    dispatchIfNotNull(primarySink, new errors.ErrorCommand(5));
    dispatchIfNotNull(overlaySink, new client.ClientNotice(5));
  }

  @Override
  public final void pause() {
    PrimarySink controller = primarySink;
    if (controller != null) {
      controller.pause();
    }
    OverlaySink overlayController = overlaySink;
    if (overlayController != null) {
      overlayController.pause();
    }
  }

  @Override
  public final void onDetach() {
    // This callback and cleanup are the only ones that reach the secondary sink.
    dispatchIfNotNull(primarySink, new handlers.HandlerCommand(8));
    dispatchIfNotNull(secondarySink, new client.ClientCommand(6));
  }

  @Override
  public final void onComplete() {
    dispatchIfNotNull(mediaSink, new SinkUpdate(5, null));
  }

  @Override
  public final void onReset() {
    dispatchIfNotNull(primarySink, new SinkCommand(6));
  }

  @Override
  public final void stop() {
    // The primary sink receives the command directly, but the overlay sink is reached only through
    // its callbackRef, so an overlay with no referenced callback gets nothing.
    dispatchIfNotNull(primarySink, new callbacks.CallbackCommand(7));
    OverlaySink overlayController = overlaySink;
    if (overlayController != null) {
      OverlaySink widgetMgr = overlayController;
      concurrent.References.applyIfPresent(widgetMgr.callbackRef, new handlers.HandlerCommand(12));
    }
  }

  @Override
  public final void onDestroy() {
    dispatchIfNotNull(primarySink, new overlay.OverlayCommand(10));
  }

  @Override
  public final void onIdle() {}

  @Override
  public final void setVolume(int level) {
    MediaSink mediaWidget = mediaSink;
    if (mediaWidget != null) {
      mediaWidget.setVolume(level);
    }
  }

  @Override
  public final void onMute() {
    dispatchIfNotNull(mediaSink, new client.ClientCommand(7));
  }

  @Override
  public final void bindSession(client.AdSession session) {
    // The same session goes to the primary sink, then to the overlay's session callback reference,
    // then to the media sink; the secondary sink is not told.
    dispatchIfNotNull(primarySink, new signals.SessionSignal(session, 7));
    OverlaySink overlayController = overlaySink;
    if (overlayController != null) {
      OverlaySink controller = overlayController;
      concurrent.References.applyIfPresent(
          controller.sessionCallbackRef,
          new SessionCommand(session, 1));
    }
    dispatchIfNotNull(mediaSink, new alerts.SessionNotice(session, 6));
  }

  @Override
  public final void prepare() {
    PrimarySink primary = primarySink;
    OverlaySink overlayController = overlaySink;
    // Only the overlay's callback reference is reached here.
    if (overlayController != null) {
      OverlaySink controller = overlayController;
      concurrent.References.applyIfPresent(
          controller.callbackRef,
          new tasks.TaskCommand(14, null));
    }
  }

  @Override
  public final void cleanup() {
    // The only callback that reaches all four sinks, in the order primary, secondary, overlay,
    // media.
    dispatchIfNotNull(primarySink, new callbacks.CallbackCommand(8));
    dispatchIfNotNull(secondarySink, new SinkCommand(7));
    dispatchIfNotNull(overlaySink, new SinkUpdate(6, null));
    dispatchIfNotNull(mediaSink, new SinkNotice(6));
  }

  @Override
  public final void onMediaEnded() {
    dispatchIfNotNull(mediaSink, new MediaCommand(4));
  }

  @Override
  public final void onRequest(EventRecord eventRecord, String ackToken, String timestamp) {
    PrimarySink primary = primarySink;
    // The record, ack token and timestamp are forwarded unchanged to the overlay sink only.
    dispatchIfNotNull(overlaySink, new requests.RequestCommand(eventRecord, ackToken, timestamp, 3));
  }

  @Override
  public final void onBuffer() {
    dispatchIfNotNull(overlaySink, new SinkNotice(5));
  }

  @Override
  public final void onEvent(client.AdEvent event) {
    // The overlay sink receives the event before the primary sink.
    OverlaySink overlaySink = this.overlaySink;
    if (overlaySink != null) {
      overlaySink.onEvent(event);
    }
    PrimarySink primarySink = this.primarySink;
    if (primarySink != null) {
      primarySink.onEvent(event);
    }
  }

  @Override
  public final void resume() {
    PrimarySink primarySink = this.primarySink;
    if (primarySink != null) {
      // Both sinks are reached only through their callback references, not through the sinks
      // themselves.
      concurrent.References.applyIfPresent(primarySink.callbackRef, new SinkCommand(10));
    }
    OverlaySink overlaySink = this.overlaySink;
    if (overlaySink != null) {
      concurrent.References.applyIfPresent(overlaySink.callbackRef, new SinkNotice(9));
    }
  }

  @Override
  public final void onMetadata(String metadataType, String metadataValue) {
    PrimarySink primarySink = this.primarySink;
    if (primarySink != null) {
      primarySink.onMetadata(metadataType, metadataValue);
    }
  }
}
