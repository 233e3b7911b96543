// Stand-in for Connect SDK's DeviceService (Connect SDK is not served). A TV's service stands in
// for the TV itself: every capability call is logged as received by that TV (standin.TvLog).
package com.connectsdk.service;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.MouseControl;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.config.ServiceDescription;

import standin.TvLog;

public class DeviceService implements KeyControl, VolumeControl, TVControl, MediaControl, MouseControl, PowerControl, MediaPlayer {
    public enum PairingType {
        NONE, FIRST_SCREEN, PIN_CODE, MIXED
    }

    private final String tvName;
    private final String serviceName;
    private final ServiceDescription description;

    public DeviceService(String tvName, String serviceName, ServiceDescription description) {
        this.tvName = tvName;
        this.serviceName = serviceName;
        this.description = description;
    }

    public String getServiceName() {
        return serviceName;
    }

    public ServiceDescription getServiceDescription() {
        return description;
    }

    /**
     * Every call succeeds at once, on the calling thread, with null, whereas Connect SDK sends the
     * command to the TV and answers the listener later, with an error when the TV fails it.
     */
    private void received(String call, ResponseListener<Object> listener) {
        TvLog.received(tvName, serviceName + " " + call);
        if (listener != null) {
            listener.onSuccess(null);
        }
    }

    @Override public void ok(ResponseListener<Object> listener) { received("KeyControl.ok", listener); }
    @Override public void up(ResponseListener<Object> listener) { received("KeyControl.up", listener); }
    @Override public void down(ResponseListener<Object> listener) { received("KeyControl.down", listener); }
    @Override public void left(ResponseListener<Object> listener) { received("KeyControl.left", listener); }
    @Override public void right(ResponseListener<Object> listener) { received("KeyControl.right", listener); }
    @Override public void back(ResponseListener<Object> listener) { received("KeyControl.back", listener); }
    @Override public void home(ResponseListener<Object> listener) { received("KeyControl.home", listener); }
    @Override public void volumeUp(ResponseListener<Object> listener) { received("VolumeControl.volumeUp", listener); }
    @Override public void volumeDown(ResponseListener<Object> listener) { received("VolumeControl.volumeDown", listener); }
    @Override public void channelUp(ResponseListener<Object> listener) { received("TVControl.channelUp", listener); }
    @Override public void channelDown(ResponseListener<Object> listener) { received("TVControl.channelDown", listener); }
    @Override public void play(ResponseListener<Object> listener) { received("MediaControl.play", listener); }
    @Override public void pause(ResponseListener<Object> listener) { received("MediaControl.pause", listener); }
    @Override public void rewind(ResponseListener<Object> listener) { received("MediaControl.rewind", listener); }
    @Override public void fastForward(ResponseListener<Object> listener) { received("MediaControl.fastForward", listener); }
    @Override public void powerOff(ResponseListener<Object> listener) { received("PowerControl.powerOff", listener); }

    @Override
    public MouseControl getMouseControl() {
        return this;
    }

    @Override
    public void click() {
        received("MouseControl.click", null);
    }

    /**
     * The launch object is empty here, whereas Connect SDK's carries the launch session and a
     * media control.
     */
    @Override
    public void displayImage(MediaInfo mediaInfo, LaunchListener listener) {
        TvLog.received(tvName, serviceName + " MediaPlayer.displayImage " + mediaInfo.url + " (" + mediaInfo.mimeType + ", " + mediaInfo.title + ")");
        if (listener != null) {
            listener.onSuccess(new MediaLaunchObject());
        }
    }
}
