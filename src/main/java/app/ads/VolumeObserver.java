/*
 * Content observer that tracks the music stream volume as a 0 to 1 ratio. On each change it
 * recomputes the ratio and, only when the ratio differs from the last stored one, writes it to the
 * shared VolumeState and notifies every observer in that state's registry.
 */
package app.ads;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import java.util.Collection;

public final class VolumeObserver extends ContentObserver {
  public final AudioManager audioManager;
  public final VolumeState volumeState;
  public final Context context;
  /**
   * Last dispatched ratio; it starts at 0, so the first nonzero reading is always dispatched.
   */
  public float volume;

  public VolumeObserver(Handler handler, Context context, VolumeState volumeState) {
    super(handler);

    this.context = context;
    this.audioManager = (AudioManager) context.getSystemService("audio");
    this.volumeState = volumeState;
  }

  public final float computeVolumeLevel() {
    // Stream 3 is AudioManager.STREAM_MUSIC.
    int current = audioManager.getStreamVolume(3);
    int max = audioManager.getStreamMaxVolume(3);
    float ratio;
    // A zero maximum would divide by zero and a zero current gives 0 anyway, so both map to 0. For
    // example, current 7 and max 15 give about 0.467, and a current above max is capped at 1.
    if (max > 0 && current > 0) {
      float quantised = (float) current / (float) max;
      ratio = quantised > 1f ? 1f : quantised;
    } else {
      ratio = 0f;
    }
    return ratio;
  }

  public final void dispatchVolume() {
    VolumeState state = volumeState;
    float current = volume;
    state.level = current;
    // The registry is set lazily to the shared one on first dispatch, and then kept.
    if (state.registry == null) {
      state.registry = ObserverRegistry.shared;
    }
    for (RegisteredSession observer : (Collection<RegisteredSession>) state.registry.observers()) {
      observer.delegate.onVolumeChanged(current);
    }
  }

  @Override
  public final void onChange(boolean selfChange) {
    super.onChange(selfChange);
    float newVolume = computeVolumeLevel();
    // This is an exact float comparison, so only a changed step count triggers a dispatch.
    if (newVolume != volume) {
      volume = newVolume;
      dispatchVolume();
    }
  }
}
