// Stand-in for the cast SDK's internal listener of media-channel events.
package mediachannel;

import app.cast.media.SubtitleInfo;

public interface MediaChannelListener {
    void onQueueItemsInserted(int[] ids, int anchorItemId);

    void onQueueItemsUpdated(int[] ids);

    void onQueueItemsReordered(int[] ids);

    void onQueueItemsRemoved(int[] ids);

    void onQueueItemsLoaded(SubtitleInfo[] items);

    void onQueueCleared();

    void onPlaybackStarted();

    void onPlaybackPaused();

    void onPlaybackFinished();

    void onMetadataUpdated();

    void onStatusUpdated();
}
