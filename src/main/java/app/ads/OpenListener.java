package app.ads;

/**
 * Playback callbacks of an opened ad.
 */
public interface OpenListener {

    void onPlay();

    void onSeek();

    void onComplete();

    void onMediaEnded();
}
