/*
 * Loads a media location and title on the player with autoplay on and looping off. Along with them
 * it sends a JSON string that describes the calling device, its OS and the app package.
 */
package app.player;

import android.os.Build;
import android.util.Log;

import app.playerservice.PlayerClient;

import app.support.ClientSupport;

import org.json.JSONException;
import org.json.JSONObject;

public final class SetUrlAction implements MediaDeviceAdapter.DeviceAction<Void> {
    public final String mediaLocation;
    public final String mediaTitle;
    public final boolean autoPlay;
    public final boolean loop;

    public SetUrlAction(String location, String title) {
        this.mediaLocation = location;
        this.mediaTitle = title;
        this.autoPlay = true;
        this.loop = false;
    }

    @Override
    public final Void execute(PlayerClient playerClient) {
        // A JSONException while filling info is logged, and the partly filled object is still
        // sent, so setMediaSource runs either way.
        JSONObject info = new JSONObject();
        try {
            info.put("Manufacturer", Build.MANUFACTURER);
            info.put("DeviceModel", Build.MODEL);
            info.put("OSVersion", "Android-" + Build.VERSION.RELEASE);
            StringBuilder sb = new StringBuilder();
            sb.append("Android-");
            sb.append(WhisperPlayController.packageName);
            // The value is the app package with the prefix Android-; packageName is set by
            // WhisperPlayController.start.
            info.put("PackageName", sb.toString());
            info.put("FlingSDKVersion", "Android-1.4.0");
            info.put("Uuid", ClientSupport.uuid());
        } catch (JSONException e) {
            Log.e("PlayerDeviceImpl", "setMediaSource info error");
        }
        playerClient.setMediaSource(mediaLocation, mediaTitle, autoPlay, loop, info.toString());
        return null;
    }
}
