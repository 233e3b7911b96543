/*
 * Callback used for showImage's displayImage requests; neither success nor error triggers any
 * action, so those results are dropped.
 */
package app.tvremote;

import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;

public final class SilentLaunchListener implements MediaPlayer.LaunchListener {
    @Override
    public final void onSuccess(MediaPlayer.MediaLaunchObject obj) {
        MediaPlayer.MediaLaunchObject mediaLaunchObject = (MediaPlayer.MediaLaunchObject) obj;
    }

    @Override
    public final void onError(ServiceCommandError serviceCommandError) {
    }
}
