package app.playerservice;

import app.device.DeviceCallback;

/**
 * Stand-in for the WhisperLink platform host (not served): the calls of a receiver's player service. They throw only unchecked exceptions (PlayerException).
 */
public interface PlayerClient {
    void play();

    void pause();

    void stop();

    long getPosition();

    long getDuration();

    PlayerStatus getStatus();

    MediaInfoResult getMediaInfo();

    void setMediaSource(String location, String title, boolean autoPlay, boolean loop, String info);

    void seek(SeekMode mode, long position);

    void addStatusCallback(DeviceCallback callback);

    void removeStatusCallback(DeviceCallback callback);
}
