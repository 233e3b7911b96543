/*
 * Sets the search activity's discoveryPaused flag from isFireTvDevice on the current device, then
 * stops discovery unless that flag is true.
 */
package app.listeners;

import app.tvremote.DeviceManager;
import com.pelbetro.castscreenmirroring.activities.SearchActivity;

public final class SearchSetupRunnable implements Runnable {

    public final SearchActivity activity;

    public SearchSetupRunnable(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            if (DeviceManager.getInstance().device != null) {
                SearchActivity activity = this.activity;
                boolean paused = activity.isFireTvDevice(DeviceManager.getInstance().device);
                activity.discoveryPaused = paused;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SearchActivity activity = this.activity;
        if (!activity.discoveryPaused) {
            activity.stopDiscovery();
        }
    }
}
