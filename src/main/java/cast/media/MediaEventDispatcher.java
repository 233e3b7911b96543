/*
 * Receives events from a MediaChannel and fans them out to the listener lists held by one
 * RemoteMediaClient, whose constructor installs it as the channel's listener. Queue events go to
 * every MediaListener. Playback and metadata events go to every StatusListener, and MediaListeners
 * are only null-checked. Status updates reach both lists: first onStatusUpdated on each
 * StatusListener, then onQueueStatusUpdated on each MediaListener. The lists are copy-on-write, so
 * each loop walks a snapshot taken when it starts.
 */
package cast.media;

import java.util.Collection;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import app.cast.media.SubtitleInfo;
import mediachannel.MediaChannelListener;

public final class MediaEventDispatcher implements MediaChannelListener {
    /**
     * Source of the listener lists and pending slots read on every event. It is set once in the
     * constructor.
     */
    public final RemoteMediaClient client;

    @Override
    public final void onQueueItemsInserted(int[] ids, int anchorItemId) {
        // Iterating a CopyOnWriteArrayList walks a snapshot. A listener may add or remove
        // listeners inside its callback without a ConcurrentModificationException, and such
        // changes apply from the next event on.
        for (RemoteMediaClient.MediaListener listener : (CopyOnWriteArrayList<RemoteMediaClient.MediaListener>) this.client.mediaListeners) {
            listener.onQueueItemsInserted(ids, anchorItemId);
        }
    }

    @Override
    public final void onQueueItemsUpdated(int[] ids) {
        for (RemoteMediaClient.MediaListener listener : (CopyOnWriteArrayList<RemoteMediaClient.MediaListener>) this.client.mediaListeners) {
            listener.onQueueItemsUpdated(ids);
        }
    }

    @Override
    public final void onQueueItemsReordered(int[] ids) {
        for (RemoteMediaClient.MediaListener listener : (CopyOnWriteArrayList<RemoteMediaClient.MediaListener>) this.client.mediaListeners) {
            listener.onQueueItemsReordered(ids);
        }
    }

    @Override
    public final void onQueueItemsRemoved(int[] ids) {
        for (RemoteMediaClient.MediaListener listener : (CopyOnWriteArrayList<RemoteMediaClient.MediaListener>) this.client.mediaListeners) {
            listener.onQueueItemsRemoved(ids);
        }
    }

    @Override
    public final void onQueueItemsLoaded(SubtitleInfo[] slots) {
        for (RemoteMediaClient.MediaListener listener : (CopyOnWriteArrayList<RemoteMediaClient.MediaListener>) this.client.mediaListeners) {
            listener.onQueueItemsLoaded(slots);
        }
    }

    @Override
    public final void onQueueCleared() {
        for (RemoteMediaClient.MediaListener listener : (CopyOnWriteArrayList<RemoteMediaClient.MediaListener>) this.client.mediaListeners) {
            // Each MediaListener is only null-checked here, with no callback made. A null entry,
            // which CopyOnWriteArrayList allows, throws NullPointerException.
            Objects.requireNonNull(listener);
        }
    }

    @Override
    public final void onPlaybackStarted() {
        // StatusListeners are notified first. MediaListeners then get only a null check, since
        // MediaListener has no playback callbacks.
        for (RemoteMediaClient.StatusListener playbackStatus : (CopyOnWriteArrayList<RemoteMediaClient.StatusListener>) this.client.statusListeners) {
            playbackStatus.onPlaybackStarted();
        }
        for (RemoteMediaClient.MediaListener listener : (CopyOnWriteArrayList<RemoteMediaClient.MediaListener>) this.client.mediaListeners) {
            Objects.requireNonNull(listener);
        }
    }

    @Override
    public final void onPlaybackPaused() {
        for (RemoteMediaClient.StatusListener playbackStatus : (CopyOnWriteArrayList<RemoteMediaClient.StatusListener>) this.client.statusListeners) {
            playbackStatus.onPlaybackPaused();
        }
        for (RemoteMediaClient.MediaListener listener : (CopyOnWriteArrayList<RemoteMediaClient.MediaListener>) this.client.mediaListeners) {
            Objects.requireNonNull(listener);
        }
    }

    @Override
    public final void onPlaybackFinished() {
        for (RemoteMediaClient.StatusListener playbackStatus : (CopyOnWriteArrayList<RemoteMediaClient.StatusListener>) this.client.statusListeners) {
            playbackStatus.onPlaybackFinished();
        }
        for (RemoteMediaClient.MediaListener listener : (CopyOnWriteArrayList<RemoteMediaClient.MediaListener>) this.client.mediaListeners) {
            Objects.requireNonNull(listener);
        }
    }

    @Override
    public final void onMetadataUpdated() {
        // Throws NullPointerException before any listener runs if the dispatcher was built with a
        // null client.
        Objects.requireNonNull(this.client);
        for (RemoteMediaClient.StatusListener statusListener : (CopyOnWriteArrayList<RemoteMediaClient.StatusListener>) this.client.statusListeners) {
            statusListener.onMetadataUpdated();
        }
        for (RemoteMediaClient.MediaListener listener : (CopyOnWriteArrayList<RemoteMediaClient.MediaListener>) this.client.mediaListeners) {
            Objects.requireNonNull(listener);
        }
    }

    @Override
    public final void onStatusUpdated() {
        Objects.requireNonNull(this.client);
        // For each pending slot, isMediaActive is evaluated twice, once per branch. With no slots,
        // neither call happens. ConcurrentHashMap holds no null values, so the null checks do not
        // throw.
        for (RemoteMediaClient.PendingSlot metadataStatus : (Collection<RemoteMediaClient.PendingSlot>) this.client.pendingSlots.values()) {
            if (this.client.isMediaActive()) {
                Objects.requireNonNull(metadataStatus);
            }
            if (!this.client.isMediaActive()) {
                Objects.requireNonNull(metadataStatus);
            }
            Objects.requireNonNull(metadataStatus);
        }
        // Order is fixed: every StatusListener hears about the update before any MediaListener
        // gets onQueueStatusUpdated.
        for (RemoteMediaClient.StatusListener statusListener : (CopyOnWriteArrayList<RemoteMediaClient.StatusListener>) this.client.statusListeners) {
            statusListener.onStatusUpdated();
        }
        for (RemoteMediaClient.MediaListener listener : (CopyOnWriteArrayList<RemoteMediaClient.MediaListener>) this.client.mediaListeners) {
            listener.onQueueStatusUpdated();
        }
    }

    public MediaEventDispatcher(RemoteMediaClient remoteMediaClient) {
        this.client = remoteMediaClient;
    }
}
