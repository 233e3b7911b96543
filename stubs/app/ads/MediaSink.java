package app.ads;

/**
 * Stand-in for the ads SDK's video-ad listener (see AdSink): logs what it receives.
 */
public class MediaSink extends AdSink {

    public void onPlay() {
        receive("play");
    }

    public void onSeek() {
        receive("seek");
    }

    public void setVolume(int level) {
        receive("volume " + level);
    }
}
