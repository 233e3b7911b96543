// Stand-in for the cast framework's MediaQueue: registers with its RemoteMediaClient and keeps
// the receiver's queue item ids and the items fetched for them.
package cast.media;

import android.util.SparseArray;

import app.cast.media.SubtitleInfo;

public final class StatusTracker extends RemoteMediaClient.MediaListener {
    public final RemoteMediaClient client;
    public int[] itemIds = new int[0];
    public final SparseArray<SubtitleInfo> items = new SparseArray<>();

    public StatusTracker(RemoteMediaClient client) {
        this.client = client;
        client.mediaListeners.add(this);
    }

    @Override
    public void onQueueItemsReordered(int[] ids) {
        itemIds = ids.clone();
    }

    @Override
    public void onQueueItemsLoaded(SubtitleInfo[] loaded) {
        for (SubtitleInfo item : loaded) {
            items.put(item.getItemId(), item);
        }
    }

    public void reset() {
        itemIds = new int[0];
        items.clear();
    }
}
